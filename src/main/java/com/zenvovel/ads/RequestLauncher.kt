package com.zenvovel.ads

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

/**
 * Each launch returns only after its request completes, so names are requested one at a time.
 */
internal suspend fun launchAll(
    client: ApiClient,
    names: List<String>,
): List<Deferred<*>> = names.map { launch(client, it) }

// The scope waits for the request to finish before the deferred is returned.
internal suspend fun launch(client: ApiClient, name: String) = supervisorScope {
    async { client.get(name) }
}
