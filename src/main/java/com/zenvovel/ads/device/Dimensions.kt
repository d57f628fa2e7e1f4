/*
 * Holds a pixel size and converts it to density-independent pixels by dividing by the display
 * density and rounding. For example, 300 px at density 2.0 gives 150 dp, and shortestWidth of 300
 * by 500 is 300.
 */
package com.zenvovel.ads.device

import android.content.Context
import com.zenvovel.ads.extensions.density
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A size in pixels.
 */
data class Dimensions(val width: Int, val height: Int) {
    val shortestWidth get() = min(width, height)

    fun widthDp(context: Context) = (width / context.density).roundToInt()

    fun heightDp(context: Context) = (height / context.density).roundToInt()
}
