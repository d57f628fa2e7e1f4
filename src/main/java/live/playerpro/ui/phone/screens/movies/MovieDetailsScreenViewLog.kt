package live.playerpro.ui.phone.screens.movies

import androidx.compose.runtime.MutableState
import live.playerpro.model.Movie
import live.playerpro.util.AppUpdater

// Logs the screen view once the loaded movie has a name.
fun logMovieScreenView(movie: Movie, movieState: MutableState<Movie>) {
    // Nothing is logged while the state's name is still empty.
    if (movieState.value.name.isNotEmpty()) {
        AppUpdater.logScreenView(movieState.value.name)
    }
}
