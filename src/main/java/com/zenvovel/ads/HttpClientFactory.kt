package com.zenvovel.ads

import okhttp3.OkHttpClient

/**
 * Builds OkHttp clients with the shared interceptors.
 */
internal object HttpClientFactory {

    /**
     * Creates a new OkHttp client with the shared defaults and optional customization.
     *
     * @param configure Additional builder customization, may be null.
     */
    fun create(configure: (OkHttpClient.Builder.() -> Unit)? = null): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Shared interceptors are added before configure runs, so any interceptors it adds run
        // after these. Each call builds a new client.
        builder.addInterceptor(UserAgentInterceptor)
        builder.addInterceptor(interceptor)

        configure?.invoke(builder)

        return builder.build()
    }
}
