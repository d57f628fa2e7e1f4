/*
 * Lays out a series detail screen for landscape phones as two weighted columns: rating and poster
 * on the left, and on the right the title, a collapsible overview, and either a season list or one
 * season's episode grid. The caller owns all state. The season argument decides which list is
 * shown, and the two callbacks report taps so the caller can change the season or open an episode.
 * The expanded flag and the arrow's angle come in as State objects, so the caller can animate the
 * arrow while this code only flips the flag.
 */
package live.playerpro.ui.phone.screens.series

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import java.util.regex.Pattern
import live.playerpro.R
import live.playerpro.model.Episode
import live.playerpro.model.Season
import live.playerpro.model.Serie
import live.playerpro.ui.phone.composables.BackButtonWhite
import live.playerpro.ui.phone.composables.RatingBar
import live.playerpro.util.getUrl
import live.playerpro.ui.theme.bigSpacing
import live.playerpro.ui.theme.extraBigSpacing
import live.playerpro.ui.theme.normalSpacing
import live.playerpro.ui.theme.smallSpacing

/**
 * A null season means no season is picked, so the season list is shown. posterWidth replaces the
 * whole matched segment, slashes included. For example, "/w342/" turns ".../w500/a.jpg" into
 * ".../w342/a.jpg".
 */
@Composable
fun LandscapeContent(
    modifier: Modifier,
    serie: Serie,
    posterWidth: String,
    season: Season?,
    overviewExpanded: MutableState<Boolean>,
    iconRotate: State<Float>,
    onSeasonChange: (Season?) -> Unit,
    onEpisodeChange: (Episode) -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // With weights 1 and 3.5, the left column gets about 22% of the width left after the
        // spacer, and the right column about 78%.
        Column(modifier = Modifier.weight(1f)) {
            // The rating is halved before display, so 8.4 is shown as 4.2.
            RatingBar(
                rating = serie.rating / 2
            )
            Spacer(modifier = Modifier.height(normalSpacing))
            // If the URL has no "/w<digits>/" segment, it is used unchanged. An aspect ratio of
            // 0.65 is width over height, so a 130-wide poster is 200 tall.
            AsyncImage(
                // Swap the size segment of the poster URL (e.g. "/w500/") for the requested width
                model = Pattern.compile("/w\\d+/").matcher(getUrl(serie.poster)).replaceFirst(posterWidth),
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.65f)
                    .clip(RoundedCornerShape(5)),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
        Spacer(modifier = Modifier.width(extraBigSpacing))
        Column(modifier = Modifier.weight(3.5f)) {
            Text(
                text = serie.name,
                style = MaterialTheme.typography.titleLarge
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(normalSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 gives the text all the row width the icon leaves. When collapsed, the
                // text stops at two lines with an ellipsis. Int.MAX_VALUE removes the limit.
                Text(
                    modifier = Modifier.weight(1f),
                    text = serie.overview,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = if (overviewExpanded.value) Int.MAX_VALUE else 2,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Justify
                )
                Icon(
                    Icons.Filled.ArrowCircleDown,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable {
                            // Flipping the shared flag recomposes the overview above with the
                            // other maxLines. The rotation is read separately from iconRotate.
                            overviewExpanded.value = !overviewExpanded.value
                        }
                        .rotate(iconRotate.value),
                    contentDescription = null
                )
            }
            Spacer(modifier = Modifier.height(normalSpacing))
            // The grid branch runs when a season is selected. Otherwise the run branch lists all
            // seasons.
            season?.let {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BackButtonWhite(true) {
                        // Passing null asks the caller to clear the selection, which brings back
                        // the season list.
                        onSeasonChange.invoke(null)
                    }
                    Spacer(modifier = Modifier.width(smallSpacing))
                    // If the season has no name, a localized label built from its number is shown
                    // instead.
                    Text(
                        text = season.name.ifEmpty { stringResource(id = R.string.season_num, season.num) },
                        style = MaterialTheme.typography.titleLarge
                    )
                }
                Spacer(modifier = Modifier.height(normalSpacing))
                // Episodes fill two fixed columns row by row, so five episodes take three rows and
                // the last row holds one card.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    verticalArrangement = Arrangement.spacedBy(normalSpacing),
                    horizontalArrangement = Arrangement.spacedBy(bigSpacing)
                ) {
                    // Each card hides the season name because the header row above already shows
                    // it.
                    items(season.episodes) { episode ->
                        SeasonVerticalEpisodeItem(
                            item = episode,
                            showSeasonName = false,
                            onClick = {
                                onEpisodeChange.invoke(episode)
                            }
                        )
                    }
                }
            } ?: run {
                LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(normalSpacing)
                ) {
                    // Each row reports its own season. Once the caller passes that season back in,
                    // this screen switches to its episode grid.
                    items(serie.seasonList) { season ->
                        LandscapeSeasonItem(
                            item = season,
                            onClick = {
                                onSeasonChange.invoke(season)
                            }
                        )
                    }
                }
            }
        }
    }
}
