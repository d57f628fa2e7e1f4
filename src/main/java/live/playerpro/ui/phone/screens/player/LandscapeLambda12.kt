/*
 * One callback class whose action is picked by classId. Ids 0 and 1 clear the state and hide the
 * system bars. Ids 2 to 6 store a localized button label in the state. Any other id opens the
 * app's notification settings and clears the state.
 */
package live.playerpro.ui.phone.screens.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import live.playerpro.R

class LandscapeLambda12(val context: Context, val state: MutableState<Any?>, val classId: Int) : () -> Unit {
    override fun invoke() {
        when (classId) {
            // The state holds a Boolean for some ids and a String for others, so each instance's
            // classId must match how its state is read.
            0 -> {
                state.value = false
                // Requires an Activity context; any other context fails this cast.
                val window = (context as Activity).window
                WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())
            }

            1 -> {
                state.value = false
                val window = (context as Activity).window
                WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())
            }

            2 -> {
                state.value = context.getString(R.string.button_quality)
            }

            3 -> {
                state.value = context.getString(R.string.button_aspect)
            }

            4 -> {
                state.value = context.getString(R.string.button_channel_list)
            }

            5 -> {
                state.value = context.getString(R.string.button_switch)
            }

            6 -> {
                state.value = context.getString(R.string.button_split_screen)
            }

            else -> {
                // The settings screen needs API 26. Below that, nothing opens, but the state is
                // still cleared.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val builder = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    builder.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    context.startActivity(builder)
                }
                state.value = false
            }
        }
    }
}
