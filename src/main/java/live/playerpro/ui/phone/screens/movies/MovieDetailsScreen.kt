/*
 * Shows one movie's details page from MovieDetailsViewModel's status, movie, TMDB info and
 * watch-later flows. MovieDetailsScreen chooses between error, loading and Portrait, and owns two
 * flags it hands down. One is expanded, for the synopsis; the other is showLinks, which the play
 * button sets and the sheet's dismissal or LinksModal's success callback clears. Portrait prefers
 * the TMDB values and falls back to the base movie for backdrop, rating, runtime and synopsis.
 * Genres, cast and screenshots come only from TMDB. MovieButton styles both action buttons.
 */
package live.playerpro.ui.phone.screens.movies

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import live.playerpro.LocalNavController
import live.playerpro.R
import live.playerpro.model.Movie
import live.playerpro.model.TMDBMovie
import live.playerpro.model.UiStatus
import live.playerpro.ui.phone.composables.RatingBar
import live.playerpro.util.getUrl
import live.playerpro.ui.phone.screens.channels.Error
import live.playerpro.ui.phone.screens.channels.LoadingIndicator
import live.playerpro.ui.phone.screens.links.LinksModal
import live.playerpro.ui.phone.screens.movies.cast.Cast
import live.playerpro.ui.phone.screens.movies.details.Screenshots
import live.playerpro.ui.phone.screens.movies.details.SimilarContent
import live.playerpro.ui.theme.normalSpacing
import live.playerpro.ui.theme.smallSpacing
import live.playerpro.viewmodel.MovieDetailsViewModel

/**
 * A movie's page: backdrop, title, rating, runtime, genres, the play and watch-later buttons, the
 * synopsis, cast, screenshots and similar titles. [playlistId] is the playlist it was opened from.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MovieDetailsScreen(playlistId: Int, viewModel: MovieDetailsViewModel = hiltViewModel()) {
    val uiStatus by viewModel.uiStatus.collectAsState()
    val movie by viewModel.movie.collectAsState()
    val movieInfo by viewModel.movieInfo.collectAsState()
    val movieState = remember { mutableStateOf(Movie()) }
    // movieState is remembered once but reassigned with the latest movie on every recomposition,
    // so anything holding it sees the newest movie rather than the one captured when the effect
    // started.
    movieState.value = movie
    val expanded = remember { mutableStateOf(false) }
    val showLinks = remember { mutableStateOf(false) }
    // Keyed on movie.name, so it reruns only when the name changes, not when other fields of the
    // movie update.
    LaunchedEffect(movie.name) { logMovieScreenView(movie, movieState) }
    when {
        // The error check comes first, so an error is shown even while uiStatus still reports
        // LOADING.
        viewModel.error != null -> Error(false) {}
        uiStatus == UiStatus.LOADING -> LoadingIndicator()
        else -> Portrait(movie, movieInfo, viewModel, expanded, playlistId, showLinks)
    }
    // The play button opens the links sheet of this movie.
    if (showLinks.value) {
        ModalBottomSheet(onDismissRequest = { showLinks.value = false }) {
            // The links model is obtained through hiltViewModel, and the movie's id and name go
            // with the playlist id. The success callback clears showLinks just as dismissing does,
            // which removes the sheet from composition.
            LinksModal(hiltViewModel(), { showLinks.value = false }, movie.id, movie.name, 0, 0, playlistId)
        }
    }
}

@Composable
private fun Portrait(
    movie: Movie,
    tmdbMovie: TMDBMovie?,
    viewModel: MovieDetailsViewModel,
    expanded: MutableState<Boolean>,
    playlistId: Int,
    showLinks: MutableState<Boolean>,
) {
    val navController = LocalNavController.current
    val watchLater by viewModel.watchLater.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Box {
            // The elvis falls back to movie.backdrop when the TMDB info or its backdropWithoutText
            // is null. The image is cropped to a box 1.77 times as wide as it is tall.
            AsyncImage(
                model = getUrl(tmdbMovie?.backdropWithoutText ?: movie.backdrop),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(1.77f),
                contentScale = ContentScale.Crop
            )
            // popBackStack leaves this screen. The arrow is drawn white on top of the backdrop
            // image.
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back), tint = Color.White)
            }
        }
        Column(Modifier.padding(normalSpacing), verticalArrangement = Arrangement.spacedBy(smallSpacing)) {
            Text(movie.name, style = MaterialTheme.typography.headlineSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(normalSpacing), verticalAlignment = Alignment.CenterVertically) {
                // TMDB's rating is out of ten, the bar shows five stars.
                val rating = tmdbMovie?.rating ?: movie.rating
                // A rating of 8 becomes 4 stars. The fallback happens only when the TMDB info is
                // null, so a TMDB rating of 0 hides the bar even if the base movie has one.
                if (rating > 0) RatingBar(rating / 2)
                // take(4) keeps the first four characters, which is the year in a date written
                // year first. A shorter string is shown whole.
                if (movie.releaseDate.isNotEmpty()) Text(movie.releaseDate.take(4), style = MaterialTheme.typography.labelMedium)
                val runtime = tmdbMovie?.runtime ?: movie.runtime
                // The inner Row gives PortraitBadge the RowScope its align call needs. As with the
                // rating, a TMDB runtime of 0 hides the badge rather than falling back.
                if (runtime > 0) Row { PortraitBadge(runtime) }
            }
            tmdbMovie?.genres?.takeIf { it.isNotEmpty() }?.let {
                Text(it.joinToString(", "), style = MaterialTheme.typography.labelMedium)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(smallSpacing)) {
                // Both buttons take weight 1f, so they split the row equally.
                MovieButton(stringResource(R.string.play), Modifier.weight(1f), Icons.Filled.PlayArrow) { showLinks.value = true }
                MovieButton(
                    stringResource(if (watchLater) R.string.watch_later_remove else R.string.watch_later),
                    Modifier.weight(1f),
                    if (watchLater) Icons.Filled.Bookmark else Icons.Filled.BookmarkBorder
                ) {
                    // watchLater comes from the collected flow, so the same button toggles.
                    // Removal needs only the playlist and movie id, while adding takes the whole
                    // movie.
                    if (watchLater) viewModel.removeWatchLater(playlistId, movie.id) else viewModel.addWatchLater(movie, playlistId)
                }
            }
            // A tap on the synopsis shows all of it.
            Text(
                tmdbMovie?.overview?.takeIf { it.isNotEmpty() } ?: movie.overview,
                style = MaterialTheme.typography.bodyMedium,
                maxLines = if (expanded.value) Int.MAX_VALUE else 4,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.clickable { expanded.value = !expanded.value }
            )
            // Cast and screenshots appear only when the TMDB info has a non-empty list; the base
            // movie has no fallback for them.
            tmdbMovie?.cast?.takeIf { it.isNotEmpty() }?.let {
                Cast(it, MaterialTheme.typography.titleMedium, MaterialTheme.colorScheme.primary)
            }
            tmdbMovie?.images?.takeIf { it.isNotEmpty() }?.let {
                Screenshots(it, MaterialTheme.typography.titleMedium)
            }
            // Similar titles are shown whatever the TMDB info holds, built from the view model
            // itself and the playlist id.
            SimilarContent(viewModel, MaterialTheme.typography.titleMedium, playlistId)
        }
    }
}

/** The runtime in minutes beside a clock. */
@Composable
private fun RowScope.PortraitBadge(runtime: Int) {
    // align centres the 16 dp clock vertically against the label in the parent row.
    Icon(Icons.Filled.AccessTime, null, Modifier.size(16.dp).align(Alignment.CenterVertically))
    Spacer(Modifier.width(4.dp))
    Text("$runtime min", style = MaterialTheme.typography.labelMedium)
}

@Composable
fun MovieButton(text: String, modifier: Modifier, icon: ImageVector, onClick: () -> Unit) {
    // The height is fixed at 44 dp. The label is held to one line with an ellipsis, so long
    // translated text cannot make the button taller.
    Button(onClick = onClick, modifier = modifier.height(44.dp), colors = ButtonDefaults.buttonColors()) {
        Icon(icon, null, Modifier.size(18.dp))
        Spacer(Modifier.width(4.dp))
        Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
