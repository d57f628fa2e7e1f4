/*
 * Draws the actors section of a movie page. A title sits above a horizontal lazy row of ActorItem
 * cells, and each cell loads the actor's image through getUrl with Coil.
 */
package live.playerpro.ui.phone.screens.movies.cast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import live.playerpro.R
import live.playerpro.model.Actor
import live.playerpro.util.getUrl

/** The cast of a movie: its title, then a row of actors. */
@Composable
fun Cast(items: List<Actor>, style: TextStyle, color: Color) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.actors), style = style, color = color)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The lazy row composes only the cells in view, and each is given no extra modifier.
            items(items) { ActorItem(it, null) }
        }
    }
}

/** An actor's photo in a circle, the name and the character played. */
@Composable
fun ActorItem(actor: Actor, modifier: Modifier?) {
    // A null modifier falls back to the empty Modifier. The fixed 80 dp width keeps every cell the
    // same size, so long names wrap or are cut off instead of widening it.
    Column((modifier ?: Modifier).width(80.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        AsyncImage(
            model = getUrl(actor.image),
            contentDescription = null,
            modifier = Modifier.size(64.dp).clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        // The name may take two lines and the character one; both are centred and ellipsized to
        // the cell width.
        Text(actor.name, style = MaterialTheme.typography.labelMedium, maxLines = 2, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis)
        Text(actor.character, style = MaterialTheme.typography.labelSmall, maxLines = 1, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis)
    }
}
