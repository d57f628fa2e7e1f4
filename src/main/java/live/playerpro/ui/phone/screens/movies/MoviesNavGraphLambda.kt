/*
 * Registers the two destinations of the movies section on a NavGraphBuilder: the movie detail
 * route with two integer arguments, and the "movies" list route. One instance holds every shared
 * MutableState, so both destinations read and write the same state objects rather than copies made
 * per destination.
 */
package live.playerpro.ui.phone.screens.movies

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import live.playerpro.model.Category
import live.playerpro.model.MoviesData
import live.playerpro.model.UiStatus
import live.playerpro.model.Vod
import live.playerpro.model.enums.SearchResultsOrder
import live.playerpro.ui.commons.Screens
import live.playerpro.viewmodel.MoviesViewModel

/**
 * Invoked as the builder block of a NavHost. Each field is forwarded unchanged to a destination,
 * and isEmptyData is a plain value fixed when this object is built.
 */
internal class MoviesNavGraphLambda(
    private val drawerState: DrawerState,
    private val currentMovie: MutableState<Vod?>,
    private val currentCategory: MutableState<Category?>,
    private val data: MutableState<MoviesData>,
    private val searchText: MutableState<String>,
    private val category: MutableState<Category?>,
    private val status: MutableState<UiStatus>,
    private val searchResults: MutableState<List<Vod>?>,
    private val searchResultsOrder: MutableState<SearchResultsOrder>,
    private val showInGrid: MutableState<Boolean>,
    private val categoryMovieList: MutableState<List<Vod>?>,
    private val moviesNav: NavHostController,
    private val navController: NavHostController,
    private val onShowCastDevices: () -> Unit,
    private val onPageChange: (OldScreenType) -> Unit,
    private val moviesViewModel: MoviesViewModel,
    private val isEmptyData: Boolean,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(graph: NavGraphBuilder) {
        // Both itemId and playlistId are declared as NavType.IntType, so routes built for this
        // destination must carry integer values.
        graph.composable(
            Screens.Movie(), arguments = listOf(
                navArgument("itemId") { type = NavType.IntType },
                navArgument("playlistId") { type = NavType.IntType }
            )
        ) {
            // The detail destination does not read the back-stack entry or its arguments here. It
            // gets only the current movie, the current category and the inner nav controller.
            MoviesScreenNavComposable(currentMovie, currentCategory, moviesNav)
        }

        // The list destination receives every piece of screen state, in the parameter order
        // MoviesScreenComposable expects.
        graph.composable("movies") {
            MoviesScreenComposable(
                drawerState,
                data,
                searchText,
                category,
                status,
                searchResults,
                searchResultsOrder,
                showInGrid,
                categoryMovieList,
                currentMovie,
                currentCategory,
                navController,
                moviesNav,
                onShowCastDevices,
                onPageChange,
                moviesViewModel,
                isEmptyData,
            )
        }
    }
}
