/*
 * Shows a series' details: a transparent top bar with a back button over content built by
 * SerieDetailsContent. That content receives the status, series, chosen season, episode number,
 * links sheet flag and view model. The view model's flows are mirrored into remembered holders
 * that are refreshed on each recomposition, and SerieDetailsEffect runs whenever the series
 * changes. Portrait and Landscape show the seasons until one is picked, then its episodes, with
 * callbacks reporting an episode number or a season, where null means back. The row and card
 * composables load their images with coil from getUrl.
 */
package live.playerpro.ui.phone.screens.series

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import live.playerpro.LocalNavController
import live.playerpro.R
import live.playerpro.model.Episode
import live.playerpro.model.Season
import live.playerpro.model.Serie
import live.playerpro.model.UiStatus
import live.playerpro.ui.phone.composables.BackButtonWhite
import live.playerpro.ui.phone.composables.RatingBar
import live.playerpro.util.getUrl
import live.playerpro.ui.theme.normalSpacing
import live.playerpro.ui.theme.smallSpacing
import live.playerpro.viewmodel.SerieDetailsViewModel

/** A series' page: its seasons, then a season's episodes; an episode opens the links sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SerieDetailsScreen(serieDetailsViewModel: SerieDetailsViewModel = hiltViewModel()) {
    val navController = LocalNavController.current
    val status by serieDetailsViewModel.uiStatus.collectAsState()
    val serieValue by serieDetailsViewModel.serie.collectAsState()
    // uiStatus and serie start with placeholder values and are overwritten with the collected ones
    // on every recomposition. The holders handed to the content and the effect therefore stay the
    // same objects while their values follow the view model.
    val uiStatus = remember { mutableStateOf(UiStatus.LOADING) }
    uiStatus.value = status
    val serie = remember { mutableStateOf(Serie()) }
    serie.value = serieValue
    // A null season means the season list is shown. episodeNum and showLinksModal start at 0 and
    // false and are handed to the content.
    val season = remember { mutableStateOf<Season?>(null) }
    val episodeNum = remember { mutableIntStateOf(0) }
    val showLinksModal = remember { mutableStateOf(false) }
    // The effect restarts whenever the collected series changes. SerieDetailsEffect gets the
    // series and season holders and is invoked with this coroutine scope.
    LaunchedEffect(serieValue) { SerieDetailsEffect(serie, season)(this) }
    // content is rebuilt on every recomposition and called with the Scaffold's padding. The sheet
    // state is remembered, so it outlives those rebuilds.
    val content = SerieDetailsContent(
        LocalContext.current, rememberModalBottomSheetState(skipPartiallyExpanded = true), uiStatus, serie, season,
        episodeNum, showLinksModal, serieDetailsViewModel
    )
    // The top bar's container is transparent. The back button pops the navigation back stack.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = { BackButtonWhite(true) { navController.popBackStack() } },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        }
    ) { content(it) }
}

/** The series' name, rating and synopsis over its seasons or, once one is picked, its episodes. */
@Composable
fun Portrait(modifier: Modifier, serie: Serie, season: Season?, onEpisodeSelected: (Int) -> Unit, onSeasonSelected: (Season?) -> Unit) {
    LazyColumn(modifier, verticalArrangement = Arrangement.spacedBy(smallSpacing)) {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(smallSpacing)) {
                Text(serie.name, style = MaterialTheme.typography.headlineSmall)
                // Ratings above 0 are halved for the bar, so a rating of 8 shows as 4; a rating of
                // 0 or less hides the bar.
                if (serie.rating > 0) RatingBar(serie.rating / 2)
                Text(serie.overview, style = MaterialTheme.typography.bodySmall)
            }
        }
        // With no season chosen, the list shows the seasons, and a tap passes that season up.
        // Otherwise it shows a back row that passes null, followed by the season's episodes.
        if (season == null) {
            item { Text(stringResource(R.string.seasons), style = MaterialTheme.typography.titleLarge) }
            items(serie.seasonList) { SeasonDetails(it) { onSeasonSelected(it) } }
        } else {
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    BackButtonWhite(true) { onSeasonSelected(null) }
                    // An unnamed season falls back to the season_num string filled with its
                    // number; season 2 fills that argument with 2.
                    Text(season.name.ifEmpty { stringResource(R.string.season_num, season.num) }, style = MaterialTheme.typography.titleLarge)
                }
            }
            // Only the episode number goes up, not the Episode itself.
            items(season.episodes) { EpisodesItem(it) { onEpisodeSelected(it.num) } }
        }
    }
}

/** The landscape layout: poster and rating beside the details (LandscapeContent). */
@Composable
fun Landscape(modifier: Modifier, serie: Serie, season: Season?, onEpisodeSelected: (Int) -> Unit, onSeasonSelected: (Season?) -> Unit) {
    val overviewExpanded = remember { mutableStateOf(false) }
    // The arrow angle animates between 0 and 180 degrees as the overview toggles. Both the flag
    // and the animated state go to LandscapeContent.
    val iconRotate = androidx.compose.animation.core.animateFloatAsState(if (overviewExpanded.value) 180f else 0f, label = "overview")
    // The image size path /w342/ is passed as text. As in Portrait, the episode callback is
    // reduced to the episode number.
    LandscapeContent(modifier, serie, "/w342/", season, overviewExpanded, iconRotate, onSeasonSelected) { onEpisodeSelected(it.num) }
}

/** A season: its poster, name and synopsis. */
@Composable
fun SeasonDetails(season: Season, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(Modifier.padding(smallSpacing), verticalAlignment = Alignment.CenterVertically) {
            // Posters are 60 dp wide at a 0.67 width-to-height ratio, so about 89.6 dp tall,
            // cropped to fill.
            AsyncImage(getUrl(season.image), null, Modifier.width(60.dp).aspectRatio(0.67f).clip(RoundedCornerShape(5)), contentScale = ContentScale.Crop)
            Column(Modifier.padding(start = normalSpacing)) {
                Text(season.name.ifEmpty { stringResource(R.string.season_num, season.num) }, style = MaterialTheme.typography.titleMedium)
                // The synopsis is hidden when empty and otherwise capped at two lines with an
                // ellipsis.
                if (season.overview.isNotEmpty()) Text(season.overview, style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/** An episode: its still, number, name and synopsis. */
@Composable
fun EpisodesItem(episode: Episode, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // Stills are 120 dp wide at 1.77, so about 67.8 dp tall.
        AsyncImage(getUrl(episode.image), null, Modifier.width(120.dp).aspectRatio(1.77f).clip(RoundedCornerShape(5)), contentScale = ContentScale.Crop)
        Column(Modifier.padding(start = smallSpacing)) {
            // Episode 3 named Pilot shows as "3. Pilot".
            Text("${episode.num}. ${episode.name}", style = MaterialTheme.typography.titleSmall)
            if (episode.overview.isNotEmpty()) Text(episode.overview, style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** A season in the landscape list. */
@Composable
fun LandscapeSeasonItem(item: Season, onClick: () -> Unit) = SeasonDetails(item, onClick)

/** An episode in the landscape grid. */
@Composable
fun SeasonVerticalEpisodeItem(item: Episode, showSeasonName: Boolean, onClick: () -> Unit) {
    // The card fills its cell's width. The still keeps the 1.77 ratio, and the title is cut to one
    // line.
    Column(Modifier.clickable(onClick = onClick)) {
        AsyncImage(getUrl(item.image), null, Modifier.fillMaxWidth().aspectRatio(1.77f).clip(RoundedCornerShape(5)), contentScale = ContentScale.Crop)
        Text("${item.num}. ${item.name}", style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
