/*
 * Draws one category row of the movies list. It keeps the row's movies in saved state, shows or
 * hides the row depending on which category is selected, and hands the content to
 * MoviesItemsLambdaLambda.
 */
package live.playerpro.ui.phone.screens.movies

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavHostController
import live.playerpro.model.Category
import live.playerpro.model.Movie
import live.playerpro.model.MoviesData
import live.playerpro.model.Vod
import live.playerpro.ui.tv.screens.series.MoviesItemsLambdaLambda
import live.playerpro.viewmodel.MoviesViewModel

/**
 * item is the row's own category, and category is the shared selection. data is used only as the
 * key for refetching.
 */
@Composable
internal fun LazyItemScope.MoviesItemsLambda(
    item: Category,
    data: MutableState<MoviesData>,
    moviesViewModel: MoviesViewModel,
    category: MutableState<Category?>,
    moviesNav: NavHostController,
    currentMovie: MutableState<Vod?>,
    currentCategory: MutableState<Category?>,
) {
    // Keying on data.value reruns the init whenever the screen data changes, and classId 1
    // refetches the movies through getByCategory. The init is typed Any, so the result is cast
    // back to the MutableState it builds.
    @Suppress("UNCHECKED_CAST")
    val categoryData = rememberSaveable(
        data.value,
        init = MoviesCategoryLambda0(
            moviesViewModel,
            item,
            1
        )
    ) as MutableState<List<Movie>>

    // Only the selected category stays visible; all are shown when none is selected
    val visible =
        (category.value?.id == item.id || category.value == null)

    // Hiding a row shrinks it and fades it out over 500 ms. For example, with category id 7
    // selected, every row whose item.id is not 7 animates away.
    AnimatedVisibility(
        visible = visible,
        exit = shrinkOut(animationSpec = tween(500)) + fadeOut(
            animationSpec = tween(
                500
            )
        ),
    ) {
        MoviesItemsLambdaLambda(
            item,
            moviesViewModel,
            categoryData,
            moviesNav,
            currentMovie,
            currentCategory,
        )
    }
}
