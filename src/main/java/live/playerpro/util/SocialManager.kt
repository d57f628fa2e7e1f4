/*
 * Opens support links with an ACTION_VIEW intent, which goes to whatever app handles the link.
 * Only the Telegram call has a default link, read from the Remote Config key "social_telegram".
 */
package live.playerpro.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Opens the app's support channels from their links in Remote Config. */
object SocialManager {
    /** WhatsApp's package. */
    const val whatsapp = "com.whatsapp"

    fun openWhatsAppChat(context: Context, link: String) = open(context, link)

    fun openTelegramChannel(context: Context, link: String = FirebaseRemoteConfig.getInstance().getString("social_telegram")) =
        open(context, link)

    fun openFacebookPage(context: Context, link: String) = open(context, link)

    private fun open(context: Context, link: String) {
        // FLAG_ACTIVITY_NEW_TASK lets the view start from a Context that is not an Activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
