/*
 * Supplies two composable slot bodies for the notifications dialog, both capturing the same
 * context and visibility state. Id 0 renders a Button whose content is a shared singleton lambda.
 * Any other id renders white clickable text taken from R.string.close. Both pass the context and
 * state to LandscapeLambda12 as the click action, using ids 7 and 1 respectively.
 */
package live.playerpro.util

import android.content.Context
import androidx.compose.foundation.ImageKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffsetKt
import live.playerpro.R
import live.playerpro.ui.phone.screens.player.LandscapeLambda12

// Dialog content: [$id] 0 draws the confirm button, any other value the "close" text.
class NotificationsPermissionContent(
        private val `$context`: Context,
        private val `$showDialog`: MutableState<Boolean>,
        private val `$id`: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (`$id`) {
            0 -> {
                val composer = p1 as ComposerImpl
                // The 0xb mask tests the changed bits. A value of 2 means the inputs are known to
                // be unchanged, so while the composer is skipping, the whole group is skipped
                // instead of rebuilt.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ButtonKt.Button(LandscapeLambda12(`$context`, `$showDialog`, 7), null, false,
                            null, null, null, null, null, `ComposableSingletons$NotificationsKt`.lambda_1, composer,
                            805306368, 510)
                }
            }
            else -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The text style is the bodyLarge of the current LocalTypography. It is read
                    // through the composer, so a change to that local recomposes this text.
                    TextKt.Text__4IGK_g(IntOffsetKt.stringResource(R.string.close, composer),
                            ImageKt.`clickable_XHw0xAI$default`(Modifier, false, null, null,
                                    LandscapeLambda12(`$context`, `$showDialog`, 1), 7), Color.White, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0,
                            (composer.consume(TypographyKt.LocalTypography) as Typography).bodyLarge, composer,
                            384, 0, 65528)
                }
            }
        }
    }
}
