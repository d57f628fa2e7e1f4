/*
 * Holds one shared composable lambda that shows a white LoadingIndicator_3IgeMak inside a box. It
 * draws the indicator unless the masked changed flags equal 16 while the composer is skipping; in
 * that case it calls skipToGroupEnd instead.
 */
package live.playerpro.ui.tv.screens.update

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.Color

import kotlin.text.UStringsKt

object ComposableSingletonsUpdateScreen {

    // Surface content: a white loading indicator
    @JvmField
    val lambda_1 = ComposableLambdaImpl(
        1874929538,
        { box: BoxScope, composer: ComposerImpl, i: Int ->
            if ((i and 81) != 16 || !composer.skipping) {
                UStringsKt.LoadingIndicator_3IgeMak(null, Color.White, false, composer, 48, 5)
            } else {
                composer.skipToGroupEnd()
            }
        },
        false
    )
}
