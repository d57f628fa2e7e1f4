/*
 * Overlays a non-clickable, non-focusable watermark image in the bottom-start corner of an ad
 * renderer view. Its size and padding are recomputed on each add from the shortest side of the
 * renderer's dimensions, so calling addWatermark again after a size change resizes it. The
 * companion's create builds the watermark and attaches it in one step.
 */
package com.zenvovel.ads

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.zenvovel.ads.core.R
import com.zenvovel.ads.device.Dimensions
import com.zenvovel.ads.extensions.dipsToIntPixels
import com.zenvovel.ads.extensions.removeFromParent
import com.zenvovel.ads.renderers.AdRendererView

import kotlin.math.max
import kotlin.math.roundToInt

internal class AdWatermark(
    private val adRendererView: AdRendererView
) {

    // Properties

    private val context: Context get() = adRendererView.context

    /**
     * Falls back in order to render size, view size, display dimensions, then 0×0, where only the
     * dip floors remain in effect.
     */
    private val renderDimensions get() = adRendererView.renderSize ?: adRendererView.size
    ?: DisplayUtils.getDisplayDimensions(context) ?: Dimensions(0, 0)

    private val smallPadding by lazy { context.dipsToIntPixels(4) }
    private val largePadding by lazy { context.dipsToIntPixels(16) }

    /**
     * Each value is the larger of a dip floor and a fraction of the shortest side; e.g. a 1000 px
     * side at density 3 gives max(12, 30) = 30 px edge padding and max(48, 60) = 60 px inset.
     */
    private val edgePadding get() = max(smallPadding, widthPaddingSmall)
    private val insetSize get() = max(largePadding, widthPaddingLarge)
    private val widthPaddingSmall get() = (renderDimensions.shortestWidth * 0.03).roundToInt()
    private val widthPaddingLarge get() = (renderDimensions.shortestWidth * 0.06).roundToInt()

    private val watermarkView by lazy {
        AppCompatImageView(context).apply {
            isClickable = false
            isFocusable = false
            setImageResource(R.drawable.zenvovel_watermark)
        }
    }

    // Companion

    companion object {
        fun create(adRendererView: AdRendererView) =
            AdWatermark(adRendererView).also { it.addWatermark() }
    }

    // Public methods

    fun addWatermark() {
        // Detaching first lets addWatermark run repeatedly, since Android throws when a view that
        // already has a parent is added again.
        watermarkView.removeFromParent()

        val edgePadding = edgePadding
        // The square is the inset plus padding on both sides, leaving the drawable insetSize
        // pixels; e.g. 60 + 2×30 = 120 px.
        val viewSize = insetSize + 2 * edgePadding
        watermarkView.setPadding(edgePadding, edgePadding, edgePadding, edgePadding)
        val params = FrameLayout.LayoutParams(
            /* width = */ viewSize,
            /* height = */ viewSize,
            /* gravity = */ Gravity.BOTTOM or Gravity.START
        )
        adRendererView.addView(watermarkView, params)
    }
}
