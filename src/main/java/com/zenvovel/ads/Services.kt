/*
 * Creates the shared consent API client lazily, on first access.
 */
package com.zenvovel.ads

internal val consentService: ConsentApi by lazy {
    ApiClient2.createClient(ConsentApi::class)
}
