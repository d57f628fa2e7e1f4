package com.zenvovel.ads

import okhttp3.CacheControl
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

internal object ApiClient {

    private val jsonMediaType by lazy {
        MediaType.parse("application/json; charset=utf-8")
    }

    private val httpClient by lazy {
        HttpClientFactory.create {
            addInterceptor(ApiInterceptor)
            // Redirects are not followed, so a 3xx reply ends the request without a second hop.
            followRedirects(false)
            followSslRedirects(false)
        }
    }

    private fun Any.toRequestBody(): RequestBody = RequestBody.create(jsonMediaType, Serializer.toJson(this))

    private fun buildRequest(url: String, block: (Request.Builder.() -> Unit)? = null) =
        RequestFactory.getRequest(url) {
            // Every request bypasses the HTTP cache so repeated hits always reach the server.
            cacheControl(CacheControl.FORCE_NETWORK)
            block?.invoke(this)
        }

    suspend fun execute(request: Request) {
        httpClient.execute(request)
    }

    suspend fun get(url: String) {
        // A null request from RequestFactory means nothing is sent and no error is raised.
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
