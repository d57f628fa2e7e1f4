package com.zenvovel.ads;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

/**
 * Builds OkHttp clients with the shared interceptors.
 */
public final class HttpClientFactory {

    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    /**
     * Creates a new OkHttp client with the shared defaults and optional customization.
     *
     * @param configure Additional builder customization, may be null.
     */
    public final OkHttpClient createClient(Function1 configure) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Shared interceptors are added before configure runs, so any interceptors it adds run
        // after these. Each call builds a new client.
        builder.addInterceptor(UserAgentInterceptor.INSTANCE);
        builder.addInterceptor(HttpLogging.getInterceptor());

        if (configure != null) {
            configure.invoke(builder);
        }

        return builder.build();
    }

    private HttpClientFactory() {}
}
