/*
 * Sends one HTTP request described by a SoapRequest and turns the reply into a Response.
 * requestLoop opens the connection, copies the request headers, chooses POST or GET by whether a
 * body exists, and makes at most two attempts. Any reply with a positive status code goes to
 * handleResponse, which reads the whole body, unwraps gzip when announced, and reduces each header
 * to its first value. When both attempts fail, the message from the last attempt is returned in a
 * Failure.
 */
package live.playerpro.player.dlna

import kotlinx.coroutines.coroutineScope

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.LinkedHashMap
import java.util.zip.GZIPInputStream

suspend fun requestLoop(urlString: String, requester: SoapRequest): Response = coroutineScope {
    var count = 0
    var errorMessage = ""
    // Two attempts at most: a thrown exception or a non-positive code on the first pass, such as a
    // connect timeout, runs the loop once more, and only the second pass's message reaches the
    // Failure.
    while (count < 2) {
        var connection: HttpURLConnection? = null
        try {
            val realUrl = URL(urlString)
            connection = realUrl.openConnection() as HttpURLConnection
            connection.apply {
                // Both timeouts are in milliseconds, so connecting and each read wait at most 10
                // seconds; a timeout throws into the generic catch below.
                connectTimeout = 10000
                readTimeout = 10000
                instanceFollowRedirects = true
            }
            // Request headers
            requester.headers.forEach { (header, value) ->
                connection.addRequestProperty(header as String, value as String)
            }
            // A non-empty request body turns the request into a POST
            if (requester.body.isNotEmpty()) {
                connection.requestMethod = "POST"
                connection.doOutput = true
                // Getting outputStream connects and sends the request headers, so every header has
                // to be added before this point.
                val os: OutputStream = connection.outputStream
                val writer = OutputStreamWriter(os, StandardCharsets.UTF_8)
                writer.write(requester.body)
                writer.flush()
                writer.close()
            } else {
                connection.requestMethod = "GET"
            }
            // Reading responseCode performs the request if it has not been sent yet, and gives -1
            // when no valid HTTP status line arrives; that case counts as a failed attempt.
            val responseCode = connection.responseCode
            if (responseCode > 0) {
                return@coroutineScope handleResponse(connection, responseCode)
            } else {
                errorMessage = "Request error, response code: $responseCode"
            }
        } catch (e: MalformedURLException) {
            errorMessage = "Invalid URL"
        } catch (e: Exception) {
            e.printStackTrace()
            errorMessage = "Could not connect to server"
        } finally {
            // finally also runs on the successful return, after handleResponse has already read
            // the body, so the connection is released only once the reply is consumed.
            connection?.disconnect()
            count++
        }
    }
    return@coroutineScope Response.Failure(errorMessage = errorMessage)
}

private fun handleResponse(
    connection: HttpURLConnection,
    responseCode: Int
): Response {
    // Codes of 400 and above are read from errorStream without gzip decoding, and a missing one
    // reads as an empty body. Below 400, inputStream is used.
    val inputStream: InputStream = if (responseCode >= 400) {
        connection.errorStream ?: ByteArrayInputStream(ByteArray(0))
    } else {
        // Only an exact "gzip" Content-Encoding is unwrapped; any other encoding is passed through
        // as raw bytes.
        if (connection.contentEncoding != null && connection.contentEncoding == "gzip") {
            GZIPInputStream(connection.inputStream)
        } else {
            connection.inputStream
        }
    }
    val byteArray = ByteArray(4096)
    val baos = ByteArrayOutputStream()
    var read: Int = 0
    // Reads in 4096-byte chunks until end of stream, so a 10000-byte body takes reads of 4096,
    // 4096 and 1808 bytes before -1 ends the loop.
    while (read != -1) {
        read = inputStream.read(byteArray)
        if (read != -1) {
            baos.write(byteArray, 0, read)
        }
    }
    val out = baos.toByteArray()
    // Kotlin's String(ByteArray) decodes as UTF-8; the same undecoded bytes also go into
    // Success.bytes.
    val body = String(out)
    val unfiltered = connection.headerFields
    // Drop the status line pseudo-headers
    val headers: LinkedHashMap<String, List<String>> = LinkedHashMap()
    for (headerField in unfiltered) {
        if (headerField.key != null && headerField.key != "HTTP/1.1" && headerField.key != "Status") {
            headers[headerField.key] = headerField.value
        }
    }
    // Keep only the first value of every header
    val firstValues: LinkedHashMap<String, String> = LinkedHashMap()
    if (headers.isNotEmpty()) {
        for (entry in headers) {
            // A header received as Accept with values [a, b] keeps a, and an empty value list
            // becomes an empty string.
            firstValues[entry.key] = entry.value.firstOrNull() ?: ""
        }
    }
    return Response.Success(responseCode, body, firstValues, out)
}
