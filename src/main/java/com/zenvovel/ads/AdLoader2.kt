/*
 * Starts prefetchNetworks for each provider through mapAsync and suspends until every result
 * arrives.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.extensions.mapAsync
import kotlinx.coroutines.awaitAll

object AdLoader2 {

    /**
     * Only one provider is listed, so load returns a single element.
     */
    private val providers: List<NetworkConfigLoader> = listOf(
        NetworkConfigLoader
    )

    suspend fun load(context: Context, request: AdRequest): List<Unit> = providers
        .mapAsync { it.prefetchNetworks(context, request) }
        .awaitAll()

}
