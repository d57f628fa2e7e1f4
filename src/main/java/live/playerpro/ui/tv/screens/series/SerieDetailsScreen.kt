/*
 * Draws a series page once the details view model reports success, and shows a loading indicator
 * before that. The chosen season is stored as a remembered Season and matched against the loaded
 * seasons by number, so the season list and the episode list both follow that one state. Picking
 * an episode stores it, and a links dialog then appears with its own links view model, keyed by
 * season and episode numbers. A chosen link is copied under the episode's name and started in the
 * player, and then the selection is cleared.
 */
package live.playerpro.ui.tv.screens.series

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import live.playerpro.LocalNavController
import live.playerpro.PlayerActivity
import live.playerpro.R
import live.playerpro.model.Episode
import live.playerpro.model.Season
import live.playerpro.model.UiStatus
import live.playerpro.ui.tv.composables.LoadingIndicator
import live.playerpro.ui.tv.composables.gradient
import live.playerpro.ui.tv.screens.movies.LinksDialog
import live.playerpro.ui.tv.theme.Dimens
import live.playerpro.util.getUrl
import live.playerpro.util.imageSize
import live.playerpro.viewmodel.LinksViewModel
import live.playerpro.viewmodel.SerieDetailsViewModel

/**
 * A series' page (route arguments itemId, playlistId): backdrop, title, rating, year, overview,
 * its seasons and the chosen season's episodes. OK on an episode opens the source picker with
 * that episode's links; the chosen link plays under the episode's name.
 */
@Composable
fun SerieDetailsScreen(viewModel: SerieDetailsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // The playlist id is read from the current back-stack entry's arguments and falls back to 0
    // when there is no entry or no argument.
    val playlistId = LocalNavController.current.currentBackStackEntry?.arguments?.getInt("playlistId") ?: 0
    val uiStatus by viewModel.uiStatus.collectAsStateWithLifecycle()
    val serie by viewModel.serie.collectAsStateWithLifecycle()
    val info by viewModel.info.collectAsStateWithLifecycle()
    // Null means no season has been picked yet.
    val season = remember { mutableStateOf<Season?>(null) }
    val selectedEpisode = remember { mutableStateOf<Episode?>(null) }
    val seasonsFr = remember { FocusRequester() }
    // Any status other than success, error included, shows only the indicator, and the focus
    // effect further down does not run.
    if (uiStatus != UiStatus.SUCCESS) {
        LoadingIndicator(color = Color.White)
        return
    }
    // The first season is chosen until the user picks another; seasons match by number, so the
    // TMDB-enriched copy of the same season stays chosen.
    val selected = serie.seasonList.find { it.num == season.value?.num } ?: serie.seasonList.firstOrNull()
    Box(Modifier.fillMaxSize()) {
        // The backdrop from info is preferred, and the series' own backdrop is used when info or
        // its field is null.
        AsyncImage(imageSize(null, getUrl(info?.backdropWithoutText ?: serie.backdrop)), null, Modifier.fillMaxSize().gradient(), contentScale = ContentScale.Crop)
        Column(Modifier.fillMaxSize().padding(Dimens.extraLarge), verticalArrangement = Arrangement.spacedBy(Dimens.small)) {
            Text(serie.name, style = MaterialTheme.typography.titleLarge)
            Row(horizontalArrangement = Arrangement.spacedBy(Dimens.normal)) {
                // The rating appears only when it is above 0, and the year only when it is not
                // empty.
                if (serie.rating > 0) Text("★ " + serie.rating, style = MaterialTheme.typography.labelMedium)
                if (serie.year.isNotEmpty()) Text(serie.year, style = MaterialTheme.typography.labelMedium)
            }
            // The overview takes 60% of the width and is cut with an ellipsis after three lines.
            Text(serie.overview, Modifier.fillMaxWidth(.6f), style = MaterialTheme.typography.bodyMedium, overflow = TextOverflow.Ellipsis, maxLines = 3)
            Spacer(Modifier.height(Dimens.small))
            Row(horizontalArrangement = Arrangement.spacedBy(Dimens.large)) {
                // The season list has a fixed width of 220 dp and carries the requester that the
                // focus effect below targets.
                LazyColumn(Modifier.width(220.dp).focusRequester(seasonsFr), verticalArrangement = Arrangement.spacedBy(Dimens.extraSmall)) {
                    items(serie.seasonList) { item ->
                        SeasonsItem(item, item.num == selected?.num) { season.value = item }
                    }
                }
                Column(verticalArrangement = Arrangement.spacedBy(Dimens.extraSmall)) {
                    Text(stringResource(R.string.season_episodes), style = MaterialTheme.typography.titleMedium)
                    LazyColumn(verticalArrangement = Arrangement.spacedBy(Dimens.extraSmall)) {
                        // When there are no seasons, the episode list is empty.
                        items(selected?.episodes.orEmpty()) { episode ->
                            Surface(onClick = { selectedEpisode.value = episode }, modifier = Modifier.width(360.dp)) {
                                Text("${episode.num}. ${episode.name}", Modifier.padding(Dimens.small), maxLines = 1, overflow = TextOverflow.Ellipsis)
                            }
                        }
                    }
                }
            }
        }
    }
    // Placed after the early return, so it runs once the content is first shown.
    LaunchedEffect(Unit) { requestSeriesFocus(seasonsFr) }
    selectedEpisode.value?.let { episode ->
        // Each episode has a links model of its own, so no list carries over from another episode.
        val linksViewModel: LinksViewModel = hiltViewModel(key = "${selected?.num}x${episode.num}")
        // Runs again whenever the episode changes, and season 0 is asked for when no season is
        // resolved.
        LaunchedEffect(episode) { linksViewModel.getEpisodeLinks(serie.id, selected?.num ?: 0, episode.num) }
        // Dismissing clears the selection, which removes the dialog and its effect.
        LinksDialog(playlistId, linksViewModel, onDismiss = { selectedEpisode.value = null }) { link ->
            PlayerActivity.newInstance(context, link.copy(name = episode.name), playlistId)
            // Clearing the selection after the player starts closes the dialog.
            selectedEpisode.value = null
        }
    }
}

/** A season in the list; the chosen one is marked by a bar in the primary colour. */
@Composable
fun SeasonsItem(season: Season, selected: Boolean, onClick: () -> Unit) {
    Surface(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.padding(Dimens.small), verticalAlignment = Alignment.CenterVertically) {
            // The 4 dp bar is always laid out and is only transparent when the season is not
            // chosen, so every season name starts at the same offset.
            Box(Modifier.width(4.dp).height(16.dp).background(if (selected) MaterialTheme.colorScheme.primary else Color.Transparent))
            Spacer(Modifier.width(Dimens.small))
            Text(season.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
