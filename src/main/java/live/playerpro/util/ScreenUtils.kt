/*
 * Classifies the running device as a phone or a TV from its UI mode and declared system features.
 */
package live.playerpro.util

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import live.playerpro.model.enums.ScreenType

object ScreenUtils {
    @JvmStatic
    public fun checkDeviceType(context: Context): ScreenType {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // PHONE requires all three TV signals to be absent and a touchscreen or telephony feature
        // to be present. A touch tablet without telephony is PHONE, while a device reporting
        // leanback is TV.
        return if (uiModeManager.currentModeType != Configuration.UI_MODE_TYPE_TELEVISION &&
                !context.packageManager.hasSystemFeature(PackageManager.FEATURE_LIVE_TV) &&
                !context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) &&
                (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) ||
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY))) {
            ScreenType.PHONE
        } else {
            ScreenType.TV
        }
    }
}
