package live.playerpro.ui.tv.theme

import androidx.compose.ui.unit.dp

object Dimens {
    // The steps go 4, 8, 12, 16, then widen to 24 and 32.
    val extraSmall = 4.dp
    val small = 8.dp
    val normal = 12.dp
    val medium = 16.dp
    val large = 24.dp
    val extraLarge = 32.dp
}
