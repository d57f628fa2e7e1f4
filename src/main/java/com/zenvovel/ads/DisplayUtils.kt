/*
 * Reports the full display size in pixels, finding a Display through the context first and then
 * through the window manager.
 */
package com.zenvovel.ads

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import com.zenvovel.ads.device.Dimensions

internal object DisplayUtils {

    // Display dimensions

    @SuppressLint("NewApi")
    fun getDisplayDimensions(context: Context) = context
        .findDisplay()
        ?.run {
            // getRealMetrics measures the whole screen, system bars included; with no display
            // found the function returns null.
            val size = DisplayMetrics()
            @Suppress("DEPRECATION")
            getRealMetrics(size)
            Dimensions(size.widthPixels, size.heightPixels)
        }

    // Utils

    private fun Context.findDisplay(): Display? {
        return runCatching {
            // Context.display is tried only above API level R; if it throws or gives null,
            // defaultDisplay is used.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) display else null
        }.getOrNull() ?: runCatching {
            val windowManager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            @Suppress("DEPRECATION")
            windowManager?.defaultDisplay
        }.getOrNull()
    }

}
