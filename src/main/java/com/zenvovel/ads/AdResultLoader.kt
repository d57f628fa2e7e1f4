package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.device.Dimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the SDK server for the ads of an ad unit. When the server gives none, the cacheable ads it
 * gave last, if not expired, stand in.
 */
internal object AdResultLoader {

    suspend fun load(context: Context, adUnitId: String, adType: AdType, dimensions: Dimensions? = null): AdResult? {
        val config = ZenvovelSdk.initialize(context).await()
        val cache = AdResultCache(context, adUnitId)
        val result = runCatching {
            requireNotNull(config) { "Zenvovel SDK is not initialized" }
            val appId = config.appId ?: AdsMetadata.obtain(context).applicationId.orEmpty()
            val payload = AdRequestFactory.buildRequest(context, appId, adUnitId, adType)
            payload.applyDimensions(context, dimensions)
            ResultUtils.getOrThrow(ServiceLocator.service.requestAd(payload))
        }.onFailure {
            ZenvovelLog.d("Ad request failed ($adUnitId)", it)
        }.getOrNull()
        if (result != null && result.ads.isNotEmpty()) {
            withContext(Dispatchers.IO) { cache.saveAdResult(result) }
            return result
        }
        result?.let { TrackingManager.trackFailure(context, it) }
        return withContext(Dispatchers.IO) { runCatching { cache.getAdResult() }.getOrNull() }
    }
}
