package com.zenvovel.ads

import android.content.Context

/**
 * Global settings of the SDK, applied to every ad request.
 */
object AdSettings {

    private var testEnabled = false

    private var childDirected = false

    private var maxAdContentRating: AdContentRating? = null

    @JvmStatic
    fun setTestEnabled(enabled: Boolean) {
        testEnabled = enabled
    }

    @JvmStatic
    fun isTestEnabled() = testEnabled

    fun isChildDirected(context: Context) = childDirected

    fun getMaxAdContentRating(context: Context) = maxAdContentRating

    /**
     * The asset key comes from the manifest meta-data `com.zenvovel.ads.ASSET_KEY`; without it
     * the SDK cannot talk to its server.
     */
    fun requireAssetKey(context: Context): String =
        requireNotNull(AdsMetadata.obtain(context).assetKey) { "Please, check your asset key" }
}
