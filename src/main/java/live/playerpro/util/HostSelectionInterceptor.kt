/*
 * An OkHttp interceptor that, once a base URL is set, sends every request to that URL's scheme,
 * host and port, keeping the request's own path and query. It also sets a fixed User-Agent, and
 * sets X-Code when PlayerObject.userCode is non-empty. httpUrl is volatile, so a base set from one
 * thread is seen by the threads that run requests. While it is null, requests pass through
 * unchanged.
 */
package live.playerpro.util

import live.playerpro.util.player.PlayerObject

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class HostSelectionInterceptor : Interceptor {
    @Volatile
    @JvmField
    var httpUrl: HttpUrl? = null

    fun setHostBaseUrl(baseUrl: String) {
        // A string that does not parse clears the base to null, which turns rewriting off instead
        // of throwing to the caller.
        httpUrl = try {
            baseUrl.toHttpUrl()
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = (chain as RealInterceptorChain).request()
        val host = httpUrl
        if (host != null) {
            val newUrl =
                host.scheme + "://" + host.host + (if (host.port != if (host.scheme == "http") 80 else if (host.scheme == "https") 443 else -1) ":" + host.port else "") + if (request.url.encodedQuery != null) request.url.encodedPath + "?" + request.url.encodedQuery else request.url.encodedPath
            val builder = request.newBuilder()
            builder.url(newUrl)
            builder.header("User-Agent", USER_AGENT)
            val myCode = PlayerObject.userCode
            if (!myCode.isNullOrEmpty()) {
                builder.header("X-Code", myCode)
            }
            request = builder.build()
        }

        return chain.proceed(request)
    }
}

private const val USER_AGENT = "PLPro/8"
