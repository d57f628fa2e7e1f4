package com.zenvovel.ads

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.reflect.KClass

/**
 * Provides a function to create a new client for the API.
 */
internal object ApiClient2 {

    /**
     * Built on first use, so every service shares one OkHttp client with the API interceptor.
     */
    private val httpClient: OkHttpClient by lazy {
        HttpClientFactory.create {
            addInterceptor(ApiInterceptor)
        }
    }

    private val retrofit by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.get()))
            // The system property "zenvovel.ads.baseUrl" points the SDK at another server.
            .baseUrl(System.getProperty("zenvovel.ads.baseUrl") ?: "https://api.adsdk.example/")
            .client(httpClient)
            .build()
    }

    /**
     * Each call returns a new proxy, but all proxies share the same Retrofit instance.
     */
    fun <T : Any> createClient(service: KClass<T>): T = retrofit.create(service.java)

}
