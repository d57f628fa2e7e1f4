/*
 * Stores and reads back ad results for one ad unit through a database DAO. It keeps only cacheable
 * ads and treats entries that isExpired reports past a 14-day TTL as missing.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.database.CachedAdResult
import java.util.concurrent.TimeUnit

internal class AdResultCache(
    context: Context,
    private val adUnitId: String
) {

    private val storage by lazy { SdkDatabaseHolder.getDatabase(context).adResultDao() }

    fun getAdResult(): AdResult? {
        val model = storage.find(adUnitId) ?: return null
        return if (model.isExpired(readTtlMillis())) {
            null
        } else {
            model.adResult
        }
    }

    fun saveAdResult(adResult: AdResult) {
        // Only ads whose cacheable flag is exactly true survive, so null counts as false. A result
        // with none left is not stored at all.
        val cacheableAds = adResult.ads.filter { it.cacheable == true }
        if (cacheableAds.isEmpty()) return

        val filteredAdResult = adResult.copy(ads = cacheableAds)

        val model = CachedAdResult(adUnitId, filteredAdResult)

        storage.insert(model)
    }

    companion object {
        private val cacheTtl = lazy { TimeUnit.DAYS.toMillis(14L) }

        private fun readTtlMillis(): Long = cacheTtl.value
    }

}
