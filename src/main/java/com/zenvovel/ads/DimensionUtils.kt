/*
 * Fits ad sizes into the available space and converts them into pixel Dimensions.
 */
package com.zenvovel.ads

import android.content.Context

import com.google.android.gms.ads.AdSize
import com.zenvovel.ads.device.Dimensions

/**
 * Returns the first size in iteration order that fits, not the largest; null when none fit.
 */
internal fun Collection<AdSize>.findFittingAdSize(maxWidth: Int, maxHeight: Int) =
    firstOrNull { it.width <= maxWidth && it.height <= maxHeight }

internal fun AdSize.toDimensions(context: Context) = Dimensions(
    width = getWidthInPixels(context),
    height = getHeightInPixels(context)
)
