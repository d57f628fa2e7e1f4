/*
 * Sets each request's User-Agent header to the provider's value, or to a fallback built once from
 * the SDK version and Android API level, then passes the request on.
 */
package com.zenvovel.ads

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * Adds a User-Agent header to all requests.
 */
internal object UserAgentInterceptor : Interceptor {

    private val defaultUserAgent by lazy {
        "AdSdk/${ZenvovelSdk.getVersion()} Android/${Build.VERSION.SDK_INT}"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast throws for any Chain that is not OkHttp's RealInterceptorChain.
        val interceptorChain = (chain as RealInterceptorChain)
        return interceptorChain.proceed(interceptorChain.request().withUserAgent())
    }

    private fun Request.withUserAgent(): Request {
        val userAgent = UserAgentProvider.getUserAgent() ?: defaultUserAgent
        // header replaces any existing User-Agent header with this one.
        return newBuilder().header("User-Agent", userAgent).build()
    }

}
