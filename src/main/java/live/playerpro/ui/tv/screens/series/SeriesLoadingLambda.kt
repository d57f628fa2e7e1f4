/*
 * Supplies the Box content shown while series load, which is a white LoadingIndicator. It is a
 * single shared object, which ComposableSingletonsSeriesScreen wraps in a composable lambda
 * instance.
 */
package live.playerpro.ui.tv.screens.series

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import live.playerpro.ui.tv.composables.LoadingIndicator

object SeriesLoadingLambda : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(p1: BoxScope, p2: Composer, p3: Int) {
        val composer: Composer = p2
        val changed: Int = p3
        // When the flags match and the composer is skipping, the indicator already in the group is
        // kept instead of being composed again.
        if (((changed and 81) == 16) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            loadingIndicator(composer)
        }
    }

    // Runs the indicator on the given composer, the way a compiled composable lambda is invoked.
    @Suppress("UNCHECKED_CAST")
    private fun loadingIndicator(composer: Composer) {
        val content: @Composable () -> Unit = { LoadingIndicator(color = Color.White) }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
