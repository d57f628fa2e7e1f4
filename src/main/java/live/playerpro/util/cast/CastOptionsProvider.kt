/*
 * Supplies the Cast framework's options: a fixed receiver application ID plus launch options
 * marked Android-receiver compatible. It adds no session providers of its own.
 */
package live.playerpro.util.cast

import android.content.Context

import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val options = LaunchOptions.Builder()
            .setAndroidReceiverCompatible(true).build()
        return CastOptions.Builder().setReceiverApplicationId("CC1AD845").setLaunchOptions(options).build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        // Null here means only the framework's default session providers are used.
        return null
    }
}
