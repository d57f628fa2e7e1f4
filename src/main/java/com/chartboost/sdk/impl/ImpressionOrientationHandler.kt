/*
 * Records the orientation the impression activity requested in originalOrientation; the other
 * constructor values are only held as fields.
 */
package com.chartboost.sdk.impl

import android.content.pm.ActivityInfo
import com.chartboost.sdk.view.CBImpressionActivity

class ImpressionOrientationHandler(
    @JvmField val activity: CBImpressionActivity?,
    @JvmField val rendererActivityBridge: RendererActivityBridge,
    @JvmField val placementForRetry: SdkConfig?,
    @JvmField val displayMeasurement: DisplayMeasurement,
) {
    @JvmField
    var originalOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    fun saveOriginalOrientation() {
        try {
            // A null activity makes this throw, which the catch logs, leaving originalOrientation
            // at its previous value.
            originalOrientation = activity!!.requestedOrientation
        } catch (e: Exception) {
            SdkLogger.logError("saveOriginalOrientation: ", e)
        }
    }
}
