package com.zenvovel.ads.renderers

import android.content.Context
import android.widget.FrameLayout
import com.zenvovel.ads.device.Dimensions

/**
 * The frame an ad is rendered into.
 */
class AdRendererView(context: Context) : FrameLayout(context) {

    /** The size the ad was requested for, when known. */
    var renderSize: Dimensions? = null

    val size: Dimensions? get() = Dimensions(width, height).takeIf { it.width > 0 && it.height > 0 }
}
