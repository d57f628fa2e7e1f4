package live.playerpro.ui.phone.screens.channels

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

import kotlin.text.RegexKt

// Composable lambda singletons of the channel list; the lambda skips itself
// when the changed flags report no new input and the composer allows skipping.
object `ComposableSingletons$ChannelsListKt` {
    /**
     * Lazy list item; it checks mask 81 against 16 instead of 11 against 2 because the item scope
     * comes before the composer.
     */
    @JvmField
    val lambda_1 = ComposableLambdaImpl(1043731041, { _: LazyItemScopeImpl, composer: ComposerImpl, changed: Int ->
        if ((changed and 81) != 16 || !composer.getSkipping()) {
            // The banner spans the full item width, a fraction of 1.0.
            RegexKt.ZenvovelBanner(
                SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                composer,
                54
            )
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
