/*
 * Builds an i9 view that puts a SurfaceView under the web content. A black, full-size FrameLayout
 * f wraps e and is added first, then webViewContainer is added. Construction ends by stamping
 * callback.a.q with the current time and calling callback.b().
 */
package com.chartboost.sdk.impl

import android.content.Context
import android.graphics.Color
import android.view.SurfaceView
import android.widget.FrameLayout

class hb(
    context: Context,
    html: String,
    callback: o2.c,
    impressionInterface:
    g0,
    nativeBridgeCommand: g7,
    baseUrl: String?,
    @JvmField val e: SurfaceView,
    eventTracker: l4,
    cbWebViewFactory: (Context) -> Any
) : i9(context, html, callback, impressionInterface, baseUrl, nativeBridgeCommand,eventTracker, cbWebViewFactory) {

    @JvmField
    val f = FrameLayout(context)

    init {
        f.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        f.setBackgroundColor(Color.BLACK)
        addView(f)
        f.addView(e)
        // Added after f, so it is drawn above the surface view.
        addView(webViewContainer)
        callback.a.q = System.currentTimeMillis()
        callback.b()
    }
}
