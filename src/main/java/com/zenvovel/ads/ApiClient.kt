/*
 * Sends GET and POST requests through a lazily built HTTP client that adds ApiInterceptor and
 * never follows redirects. Every request is forced to the network, and callers get no response
 * back.
 */
package com.zenvovel.ads

import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal object ApiClient {

    private val jsonMediaType by lazy {
        "application/json; charset=utf-8".toMediaTypeOrNull()
    }

    private val httpClient by lazy {
        HttpClientFactory.create {
            addInterceptor(ApiInterceptor)
            followRedirects(false)
            followSslRedirects(false)
        }
    }

    /**
     * Serializes any object to JSON via Serializer and sends it as a UTF-8 JSON body.
     */
    private fun Any.toRequestBody(): RequestBody = Serializer.toJson(this).toRequestBody(jsonMediaType)

    private fun buildRequest(url: String, block: (Request.Builder.() -> Unit)? = null) =
        RequestFactory.getRequest(url) {
            cacheControl(CacheControl.FORCE_NETWORK)
            // The caller's block runs after FORCE_NETWORK is set, on the same builder.
            block?.invoke(this)
        }

    suspend fun execute(request: Request) {
        httpClient.execute(request)
    }

    suspend fun get(url: String) {
        // When buildRequest yields null, nothing is sent.
        val request = buildRequest(url) ?: return

        execute(request)
    }

    suspend fun post(url: String, body: Any) {
        val request = buildRequest(url) {
            post(body.toRequestBody())
        } ?: return

        execute(request)
    }

}
