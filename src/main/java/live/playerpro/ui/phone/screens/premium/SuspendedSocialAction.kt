/*
 * Builds a no-argument action that opens one social channel through SocialManager, passing the
 * stored Context and a value read from ConfigViewModel. classId is fixed at construction and
 * selects both the SocialManager method and the model getter. Several ids map to the same pair.
 */
package live.playerpro.ui.phone.screens.premium

import android.content.Context

import live.playerpro.util.SocialManager
import live.playerpro.viewmodel.ConfigViewModel

// classId selects which social channel is opened and with which configured value
class SuspendedSocialAction(
    private val context: Context,
    private val model: ConfigViewModel,
    private val classId: Int
) : () -> Any {
    /**
     * The getter runs on each invoke, so a value changed in the model after construction is used
     * on the next call.
     */
    override fun invoke(): Any {
        val unit = Unit
        when (classId) {
            // Ids 0, 6 and 9 open a WhatsApp chat with the getSocialWhatsapp value.
            0 -> {
                val whatsapp = SocialManager.whatsapp
                SocialManager.openWhatsAppChat(context, model.getSocialWhatsapp())
            }
            1 -> {
                val whatsapp = SocialManager.whatsapp
                SocialManager.openTelegramChannel(context, model.getSocialWhatsapp())
            }
            2 -> {
                val whatsapp = SocialManager.whatsapp
                SocialManager.openTelegramChannel(context, model.getSocialTelegram())
            }
            3 -> {
                val whatsapp = SocialManager.whatsapp
                SocialManager.openTelegramChannel(context, model.getSocialTelegram())
            }
            4 -> {
                val whatsapp = SocialManager.whatsapp
                // Ids 4, 7 and 10 open the Facebook page with the getSocialFacebook value.
                SocialManager.openFacebookPage(context, model.getSocialFacebook())
            }
            5 -> {
                val whatsapp = SocialManager.whatsapp
                SocialManager.openTelegramChannel(context, model.getSocialTelegram())
            }
            6 -> {
                val whatsapp = SocialManager.whatsapp
                SocialManager.openWhatsAppChat(context, model.getSocialWhatsapp())
            }
            7 -> {
                val whatsapp = SocialManager.whatsapp
                SocialManager.openFacebookPage(context, model.getSocialFacebook())
            }
            8 -> {
                val whatsapp = SocialManager.whatsapp
                SocialManager.openTelegramChannel(context, model.getSocialTelegram())
            }
            9 -> {
                val whatsapp = SocialManager.whatsapp
                SocialManager.openWhatsAppChat(context, model.getSocialWhatsapp())
            }
            10 -> {
                val whatsapp = SocialManager.whatsapp
                SocialManager.openFacebookPage(context, model.getSocialFacebook())
            }
            else -> {
                val whatsapp = SocialManager.whatsapp
                // Any id outside 0 to 10, such as 11 or -1, opens the Telegram channel with
                // getSocialTelegram, the same as ids 2, 3, 5 and 8.
                SocialManager.openTelegramChannel(context, model.getSocialTelegram())
            }
        }
        // Unit is returned whichever branch ran, so the Any result carries no outcome of the open
        // call.
        return unit
    }
}
