/*
 * Caches two composable lambdas for a channel item's menu: one shows the localized reminder text,
 * and the other shows the alarm icon tinted with the theme's onSurfaceVariant color. Each is built
 * once under a fixed key, so the same instances are reused across compositions.
 */
package live.playerpro.ui.phone.screens.channels

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.IntOffsetKt
import androidx.core.os.BundleCompat

import live.playerpro.R

// Composable lambda singletons of the channel item menu; each one skips itself
// when the changed flags report no new input and the composer allows skipping.
object `ComposableSingletons$ChannelItemMenuKt` {
    @JvmField
    val lambda_1 = ComposableLambdaImpl(1625414360, { composer: ComposerImpl, changed: Int ->
        if ((changed and 11) != 2 || !composer.getSkipping()) {
            val text = IntOffsetKt.stringResource(R.string.reminder, composer)
            TextKt.Text__4IGK_g(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)

    @JvmField
    val lambda_2 = ComposableLambdaImpl(-2068463269, { composer: ComposerImpl, changed: Int ->
        if ((changed and 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            IconKt.Icon_ww6aTOc(BundleCompat.getAlarm(), null, null, (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant, composer, 48, 4)
        }
    }, false)
}
