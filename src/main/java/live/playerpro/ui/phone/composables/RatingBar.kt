/*
 * Draws a five-star rating row from a Float.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.StarHalf
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Five stars for a rating out of five; a half star from .5 on. */
@Composable
fun RatingBar(rating: Float, color: Color = Color(0xFFFFC107), size: Float = 16f) {
    Row {
        // Each star is checked against the rating. For 3.5, stars 1 to 3 are full (3.5 ≥ star),
        // star 4 is half (3.5 ≥ 3.5), and star 5 is empty. For 3.4, star 4 is empty because 3.4 <
        // 3.5. A rating of 5 or more fills all five stars, and a negative rating leaves all five
        // empty.
        for (star in 1..5) {
            val icon = when {
                rating >= star -> Icons.Filled.Star
                rating >= star - 0.5f -> Icons.AutoMirrored.Filled.StarHalf
                else -> Icons.Filled.StarBorder
            }
            Icon(icon, null, Modifier.size(size.dp), tint = color)
        }
    }
}
