/*
 * Creates one shared ApiService lazily, on first access.
 */
package com.zenvovel.ads

internal object ServiceLocator {
    val service: ApiService by lazy {
        ApiClient2.createClient(ApiService::class)
    }
}
