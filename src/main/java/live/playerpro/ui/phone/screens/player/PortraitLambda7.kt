/*
 * Context-bound action chosen by kind. Kind 0 locks the hosting activity to landscape and kind 1
 * enters picture-in-picture. Kind 2 opens MainActivity with the settings screen as its screen
 * extra, and kinds 3 to 5 all call SocialManager.openTelegramChannel. Any other kind only casts
 * the context to Activity.
 */
package live.playerpro.ui.phone.screens.player

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import live.playerpro.MainActivity
import live.playerpro.ui.commons.Screens
import live.playerpro.util.SocialManager
import live.playerpro.utils.getActivity

class PortraitLambda7(
    private val context: Context,
    private val kind: Int
) : Function0<Unit> {
    private fun invoke0() {
        when (kind) {
            0 -> {
                val activity = context.getActivity()
                // A null result from getActivity skips the orientation request.
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            1 -> {
                var ctx: Context? = context
                // Walks the wrapper chain through baseContext until it meets a ComponentActivity.
                // A context that is not a ContextWrapper, or a chain with no such activity, ends
                // in the exception below.
                while (ctx is ContextWrapper) {
                    if (ctx is ComponentActivity) {
                        ctx.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
                        return
                    }
                    ctx = (ctx as ContextWrapper).baseContext
                }
                throw IllegalStateException("Picture in picture should be called in the context of an Activity")
            }

            2 -> {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("screen", Screens.Settings.withArgs())
                context.startActivity(intent)
            }

            3, 4, 5 -> SocialManager.openTelegramChannel(context)

            // Fails when the context is not an Activity
            else -> context as Activity
        }
    }

    // Function0
    override fun invoke() {
        invoke0()
    }
}
