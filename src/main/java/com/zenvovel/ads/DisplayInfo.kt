/*
 * Builds a ScreenInfo from the context's density, dpi and display dimensions, and returns null
 * when the dimensions are unavailable or any step throws.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.extensions.density
import com.zenvovel.ads.extensions.dpi

internal object DisplayInfo {

    fun getScreenInfo(context: Context): ScreenInfo? = try {
        val dimensions = DisplayUtils.getDisplayDimensions(context) ?: return null

        ScreenInfo(
            density = context.density,
            dpi = context.dpi,
            height = dimensions.height,
            width = dimensions.width
        )
    } catch (t: Throwable) {
        null
    }

}
