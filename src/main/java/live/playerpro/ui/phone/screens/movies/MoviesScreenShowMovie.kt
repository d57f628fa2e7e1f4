/*
 * Sets showMovie to true exactly when a movie is selected, and to false when currentMovie is null.
 */
package live.playerpro.ui.phone.screens.movies

import androidx.compose.runtime.MutableState
import live.playerpro.model.Vod

internal fun updateShowMovie(
    currentMovie: MutableState<Vod?>,
    showMovie: MutableState<Boolean>,
) {
    showMovie.value = currentMovie.value != null
}
