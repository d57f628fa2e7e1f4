/*
 * Holds three independent helpers that share no state. SSLSession.get turns a JSSE session into an
 * OkHttp Handshake, getDeviceId reads the ANDROID_ID secure setting, and String.parse turns a
 * status line into a StatusLine. The parser accepts HTTP/1.0, HTTP/1.1 and Shoutcast "ICY" lines.
 */
package live.playerpro.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

import java.io.IOException
import java.net.ProtocolException
import java.security.cert.Certificate

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.TlsVersion
import okhttp3.internal.immutableListOf
import okhttp3.internal.http.StatusLine

@Throws(IOException::class)
fun SSLSession.get(): Handshake {
    // A missing suite raises IllegalStateException, but a NULL placeholder suite raises
    // IOException, so a caller that catches only IOException sees just the second case.
    val cipherSuiteString = cipherSuite ?: throw IllegalStateException("cipherSuite == null")
    if ("TLS_NULL_WITH_NULL_NULL" == cipherSuiteString ||
        "SSL_NULL_WITH_NULL_NULL" == cipherSuiteString
    ) {
        throw IOException("cipherSuite == $cipherSuiteString")
    }
    val cipherSuite = CipherSuite.forJavaName(cipherSuiteString)

    val tlsVersionString = protocol ?: throw IllegalStateException("tlsVersion == null")
    if ("NONE" == tlsVersionString) throw IOException("tlsVersion == NONE")
    val tlsVersion = TlsVersion.forJavaName(tlsVersionString)

    val peerCertificatesCopy: Array<Certificate>?
    var peerCertificates: List<Certificate>
    try {
        // The getter throws SSLPeerUnverifiedException for an unverified peer, and that case gives
        // an empty list. copyOf keeps the list apart from the session's array.
        peerCertificatesCopy = this.peerCertificates
        peerCertificates = if (peerCertificatesCopy != null) {
            immutableListOf(*peerCertificatesCopy.copyOf())
        } else {
            emptyList()
        }
    } catch (ignored: SSLPeerUnverifiedException) {
        peerCertificates = emptyList()
    }

    val localCertificatesCopy: Array<Certificate>? = localCertificates
    val localCertificates = if (localCertificatesCopy != null) {
        immutableListOf(*localCertificatesCopy.copyOf())
    } else {
        emptyList()
    }

    return Handshake.get(tlsVersion, cipherSuite, peerCertificates, localCertificates)
}

@SuppressLint("HardwareIds")
fun getDeviceId(context: Context): String{
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}

fun String.parse(): StatusLine {

    val codeStart: Int
    val protocol: Protocol
    when {
        startsWith("HTTP/1.") -> {
            // For "HTTP/1.1 200 OK", index 8 is the space and index 7 is '1', which gives
            // HTTP_1_1. The code is then read from index 9.
            if (length < 9 || this[8] != ' ') { // "HTTP/1.x" followed by a space
                throw ProtocolException("Unexpected status line: $this")
            }
            protocol = when (this[7]) {
                '0' -> Protocol.HTTP_1_0
                '1' -> Protocol.HTTP_1_1
                else -> throw ProtocolException("Unexpected status line: $this")
            }
            codeStart = 9
        }
        startsWith("ICY ") -> {
            // Shoutcast uses ICY instead of "HTTP/1.0".
            protocol = Protocol.HTTP_1_0
            // For "ICY 200 OK", the code "200" starts at index 4 and the message is "OK".
            codeStart = 4
        }
        else -> {
            throw ProtocolException("Unexpected status line: $this")
        }
    }
    // Needs three characters for the code. "HTTP/1.1 20" is one short, so it throws here.
    if (length < codeStart + 3) {
        throw ProtocolException("Unexpected status line: $this")
    }
    val code: Int
    try {
        code = substring(codeStart, codeStart + 3).toInt()
    } catch (e: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $this")
    }

    // Format: "<protocol> <code> <message>"
    val message = if (length <= codeStart + 3) {
        ""
    } else if (this[codeStart + 3] != ' ') {
        // With a code followed by text, a space must come first. "HTTP/1.1 200" alone is allowed
        // and gives an empty message.
        throw ProtocolException("Unexpected status line: $this")
    } else {
        substring(codeStart + 4)
    }
    return StatusLine(protocol, code, message)
}
