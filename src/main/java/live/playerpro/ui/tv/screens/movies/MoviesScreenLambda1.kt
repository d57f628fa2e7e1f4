/*
 * Supplies two composable bodies from one class, chosen by an integer variant. The companion
 * exposes each as an instance typed for its scope, so ComposableLambdaImpl wrappers can pass them
 * to content slots. Both bodies ignore the scope argument.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Color
import coil.util._Bitmaps
import kotlin.text.UStringsKt

// Variant 0 draws the loading indicator inside a Surface, variant 1 the watch button inside AnimatedVisibility.
class MoviesScreenLambda1(private val variant: Int) : Function3<Any, Composer, Int, Unit> {
    override operator fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (variant) {
            1 -> {
                // Drawn on every call with no skip check; all slots are null and the click handler
                // does nothing.
                _Bitmaps.WatchButton(null, null, null, {}, composer as ComposerImpl, 3072)
            }

            else -> {
                composer as ComposerImpl
                // Skipped only when the changed flags say the inputs are unchanged and the
                // composer is in skipping mode. Otherwise the indicator is drawn in white.
                if ((changed and 0x51) != 0x10 || !composer.skipping) UStringsKt.LoadingIndicator_3IgeMak(null, Color.White, false, composer, 0x30, 5) else composer.skipToGroupEnd()
            }
        }
    }

    companion object {
        /**
         * Both instances are the same class, typed differently to match the animated-visibility
         * and box content scopes.
         */
        val _INSTANCE1: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = MoviesScreenLambda1(1)
        val _INSTANCE: Function3<BoxScope, Composer, Int, Unit> = MoviesScreenLambda1(0)
    }
}
