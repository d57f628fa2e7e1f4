/*
 * Two sections of the movie details screen share one layout: a title over a horizontal row with 8
 * dp gaps. Screenshots loads each image path through getUrl into a fixed-size rounded tile.
 * SimilarContent collects the similar list from MovieDetailsViewModel and draws each movie as a
 * VodItem. A tap on a similar movie navigates to the Movie screen, carrying that movie's id and
 * the playlist id given by the caller.
 */
package live.playerpro.ui.phone.screens.movies.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import live.playerpro.LocalNavController
import live.playerpro.R
import live.playerpro.ui.commons.Screens
import live.playerpro.util.getUrl
import live.playerpro.ui.phone.screens.vod.VodItem
import live.playerpro.viewmodel.MovieDetailsViewModel

/** A row of the movie's stills. */
@Composable
fun Screenshots(items: List<String>, titleStyle: TextStyle) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.screenshots), style = titleStyle)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(items) {
                // Each tile is 100 dp high and 1.77 times as wide, about 177 dp. FillBounds
                // stretches the picture to fill that box without cropping, so a shot of another
                // shape is distorted.
                AsyncImage(
                    model = getUrl(it),
                    contentDescription = null,
                    modifier = Modifier.height(100.dp).aspectRatio(1.77f).clip(RoundedCornerShape(10)),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}

/** Movies of the same category; a tap opens one's page. Nothing shows while there are none. */
@Composable
fun SimilarContent(model: MovieDetailsViewModel, style: TextStyle, playlistId: Int) {
    val navController = LocalNavController.current
    val similar by model.similar.collectAsState()
    // Returning before the Column drops the title as well, so an empty list leaves no trace. The
    // flow is collected as state, so the section appears once the list fills.
    if (similar.isEmpty()) return
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.similar_content), style = style)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keying by id keeps each card's identity when the list changes. Compose's lazy lists
            // reject two items with the same key, so ids must be unique in this list.
            items(similar, key = { it.id }) { movie ->
                VodItem(movie, 0, null) { navController.navigate(Screens.Movie.withArgs(it.id, playlistId)) }
            }
        }
    }
}
