/*
 * Entry composable for the movie detail destination. It provides the destination's animation scope
 * to descendants and then shows the detail content for the current movie and category.
 */
package live.playerpro.ui.phone.screens.movies

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import live.playerpro.LocalAnimatedVisibilityScope
import live.playerpro.MoviesScreenNavComposableLambda
import live.playerpro.model.Category
import live.playerpro.model.Vod

@Composable
internal fun AnimatedContentScope.MoviesScreenNavComposable(
    currentMovie: MutableState<Vod?>,
    currentCategory: MutableState<Category?>,
    moviesNav: NavHostController,
) {
    // This binds LocalAnimatedVisibilityScope to this destination's scope, the same way the list
    // destination does.
    CompositionLocalProvider(
        LocalAnimatedVisibilityScope provides this
    ) {
        MoviesScreenNavComposableLambda(
            currentMovie,
            currentCategory,
            moviesNav
        )
    }
}
