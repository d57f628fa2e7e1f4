/*
 * Lays out one link as a single padded row. The server name sits in a fixed 150 dp column,
 * followed by the quality, an optional resolution and, at the far right, a language flag image.
 * The row reads only the Link it was built with and does not use surfaceScope.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import live.playerpro.model.Link
import live.playerpro.ui.tv.theme.Dimens

class LinkRowContent(
    private val link: Link
) {
    @Composable
    operator fun invoke(surfaceScope: BoxScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.small),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed width and one ellipsized line stop long server names from pushing the
            // quality text, so the quality starts at the same x in every row.
            Text(
                text = link.server,
                modifier = Modifier.width(150.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = link.quality,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
            // A null resolution adds nothing. Otherwise it follows the quality after a slash, so
            // "720p" reads "/720p".
            val resolution = link.resolution
            if (resolution != null) {
                Text(
                    text = "/" + resolution,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The weighted spacer takes all leftover width, so the flag always sits at the right
            // edge. languageResource must name a drawable, and language is its content
            // description.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(link.languageResource),
                contentDescription = link.language,
                modifier = Modifier.width(20.dp)
            )
        }
    }
}
