/*
 * Sends HTTP requests on the IO dispatcher and also tracks the device network type for listeners.
 * An instance built with no arguments is set up through its fields (headers as a String map, body,
 * content type, timeout); get then sends the request, tries once more on failure, and wraps the
 * outcome in Response. post turns a form map into the body and content type that get reads. The
 * Context constructor reuses the same fields as network-type state: postType becomes a lock,
 * timeout the current type and post a list of weak listener references, which updateNetworkType
 * and getNetworkType share; getInstance keeps one such instance.
 */
package live.playerpro.util.net

import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.upstream.`DefaultBandwidthMeter$$ExternalSyntheticLambda0`
import com.google.android.play.core.appupdate.internal.zzk
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Requester() {
    /**
     * get casts this to a Map of String to String; the other constructors store a Handler or a
     * List here instead.
     */
    @JvmField var headers: Any = emptyMap<String, String>()
    /**
     * Connect and read timeout in milliseconds for get; on the Context-built instance it holds the
     * current network type.
     */
    @JvmField var timeout = 10000
    /**
     * Request body for get, where an empty string means a GET request.
     */
    @JvmField var post: Serializable = ""
    /**
     * Content-Type sent with a non-empty body; the Context constructor stores a plain object here
     * that serves as the lock.
     */
    @JvmField var postType: Any? = null

    /**
     * The network type starts at 0, so the first updateNetworkType call with any other value
     * notifies listeners.
     */
    constructor(context: Context) : this() {
        headers = Handler(Looper.getMainLooper())
        post = CopyOnWriteArrayList<WeakReference<`DefaultBandwidthMeter$$ExternalSyntheticLambda0`>>()
        postType = Any()
        timeout = 0
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // Registers the object built by zzk for connectivity change broadcasts.
        context.registerReceiver(zzk(this, 9), filter)
    }

    /**
     * kind is not read, and a null list becomes an empty unmodifiable list.
     */
    constructor(kind: Int, post: String, timeout: Int, list: ArrayList<*>?, postType: ByteArray?) : this() {
        this.post = post
        this.timeout = timeout
        headers = if (list == null) Collections.emptyList<Any>() else Collections.unmodifiableList(list)
        this.postType = postType
    }

    /**
     * Each of the two attempts opens a fresh connection and disconnects it in finally; any status
     * above zero returns Success at once, while a non-positive code or an exception records a
     * message and loops, so two failures give a Failure with the second message.
     */
    suspend fun get(urlString: String): Response = withContext(Dispatchers.IO) {
        var lastErr = ""
        // Up to two attempts
        for (attempts in 0..1) {
            var connection: HttpURLConnection? = null
            try {
                // hosted may send the request to the hostsBase address instead of the given host.
                val url = URL(hosted(urlString))
                connection = url.openConnection() as HttpURLConnection
                connection.apply {
                    connectTimeout = this@Requester.timeout
                    readTimeout = this@Requester.timeout
                    instanceFollowRedirects = true
                    
                    // Add headers
                    (headers as Map<*, *>).forEach { (key, value) -> 
                        addRequestProperty(key as String, value as String) 
                    }
                    
                    // A non-empty body switches to POST, and its UTF-8 bytes are written before
                    // responseCode is read.
                    if ((post as String).isNotEmpty()) {
                        requestMethod = "POST"
                        doOutput = true
                        (postType as String?)?.let { 
                            setRequestProperty("Content-Type", it)
                            // JSON requests also ask for a JSON reply.
                            if (it == "application/json") {
                                setRequestProperty("Accept", it)
                            }
                        }
                        outputStream.use {
                            it.write((post as String).toByteArray(Charsets.UTF_8))
                        }
                    } else {
                        requestMethod = "GET"
                    }
                }
                
                val responseCode = connection.responseCode
                // HttpURLConnection reports -1 when the reply is not valid HTTP, and that case
                // leads to another attempt.
                if (responseCode > 0) {
                    val responseStream = when {
                        // Codes of 500 and above read the error stream, so a server error still
                        // returns Success with its body; a gzip Content-Encoding is unwrapped
                        // here.
                        responseCode >= 500 -> connection.errorStream
                        connection.contentEncoding != null && connection.contentEncoding.equals("gzip") -> GZIPInputStream(connection.inputStream)
                        else -> connection.inputStream
                    }
                    
                    val buffer = ByteArray(4096)
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    var bytesRead: Int

                    // Copies the stream in 4096-byte chunks until read returns -1.
                    while (responseStream.read(buffer).also { bytesRead = it } != -1) {
                        byteArrayOutputStream.write(buffer, 0, bytesRead)
                    }
                    
                    val bytes = byteArrayOutputStream.toByteArray()
                    val body = String(bytes, Charsets.UTF_8)

                    // The status line comes back under a null key and is dropped with the listed
                    // keys; each header keeps only its first value, so two Set-Cookie headers
                    // leave only the first.
                    val headers = connection.headerFields
                        .filterKeys { it != null && it != "HTTP/1.1" && it != "Status" }
                        .mapValues { it.value.firstOrNull() ?: "" }
                    
                    return@withContext Response.Success(responseCode, body, LinkedHashMap(headers), bytes)
                } else {
                    lastErr = "Request error, response code: $responseCode"
                }
            } catch (e: MalformedURLException) {
                lastErr = "Invalid URL"
            } catch (e: Exception) {
                e.printStackTrace()
                lastErr = "Could not connect to server"
            } finally {
                connection?.disconnect()
            }
        }
        return@withContext Response.Failure(lastErr)
    }

    /**
     * Encodes each entry and joins them with "&", e.g. a to "x y" and b to "1" becomes a=x+y&b=1,
     * and sets the form content type that get sends.
     */
    fun post(data: Map<String, String>) {
        postType = "application/x-www-form-urlencoded"
        post = data.entries.joinToString("&") {
            "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}"
        }
    }

    /**
     * Needs postType to be non-null, as it is only on the Context-built instance, otherwise the !!
     * throws.
     */
    fun getNetworkType(): Int {
        synchronized(postType!!) {
            return timeout
        }
    }

    /**
     * Maps network type 2 to 2048 and 3 to 512; every other type gives 0.
     */
    fun getRoleFlags(): Int {
        return when (timeout) {
            2 -> 2048
            3 -> 512
            else -> 0
        }
    }

    companion object {
        @JvmField
        var staticInstance: Requester? = null

        /**
         * Base URL that stands in for every host but loopback, e.g. "http://127.0.0.1:8080" (set
         * here or by the system property playerpro.hosts); the host becomes the first path
         * segment. Unset, URLs go out as they are.
         */
        @JvmField
        var hostsBase: String? = System.getProperty("playerpro.hosts")

        fun hosted(urlString: String): String {
            // With base B, a URL whose host is h and whose file is /a?b=1 becomes B/h/a?b=1; the
            // original scheme and port are dropped.
            val base = hostsBase ?: return urlString
            val url = URL(urlString)
            return if (url.host == "127.0.0.1" || url.host == "localhost") urlString else "$base/${url.host}${url.file}"
        }

        // Stores the new network type and notifies live listeners, dropping collected ones.
        @JvmStatic
        fun updateNetworkType(networkType: Int, requester: Requester) {
            // The compare and the store happen under the lock, and an unchanged type returns
            // early, so listeners hear only real changes.
            synchronized(requester.postType!!) {
                if (requester.timeout == networkType) {
                    return
                }
                requester.timeout = networkType
            }
            @Suppress("UNCHECKED_CAST")
            val listeners = requester.post as CopyOnWriteArrayList<WeakReference<`DefaultBandwidthMeter$$ExternalSyntheticLambda0`>>
            // Listeners are called outside the lock; CopyOnWriteArrayList iterates a snapshot, so
            // removing cleared references during the loop does not disturb it.
            for (reference in listeners) {
                val listener = reference.get()
                if (listener != null) {
                    listener.onNetworkTypeChanged(networkType)
                } else {
                    listeners.remove(reference)
                }
            }
        }
        
        /**
         * Synchronized, so concurrent first calls create only one instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): Requester {
            if (staticInstance == null) {
                staticInstance = Requester(context)
            }
            return staticInstance!!
        }
    }
}
