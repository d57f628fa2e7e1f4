/*
 * Supplies the Cast framework's options: a fixed receiver application id plus launch options that
 * allow Android receivers.
 */
package live.playerpro.player.dlna

import android.content.Context

import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val launchOptions = LaunchOptions.Builder().setAndroidReceiverCompatible(true).build()
        return CastOptions.Builder().setReceiverApplicationId("CC1AD845").setLaunchOptions(launchOptions).build()
    }

    /**
     * Returning null adds no session providers beyond the framework's own.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }
}
