package com.zenvovel.ads

/**
 * Created on first access, then shared by all callers.
 */
val service: ConsentApi by lazy {
    ApiClient.create(ConsentApi::class)
}
