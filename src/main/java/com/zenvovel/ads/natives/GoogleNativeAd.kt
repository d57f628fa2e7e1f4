package com.zenvovel.ads.natives

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * A Google native ad being loaded; [onEvent] hears its clicks (true) and impressions (false).
 */
internal class GoogleNativeAd(
    val context: Context,
    val nativeAdOptions: NativeAdOptions? = null,
    private val onEvent: (clicked: Boolean) -> Unit,
) {
    fun onClicked() = onEvent(true)

    fun onImpression() = onEvent(false)
}
