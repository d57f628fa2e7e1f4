package live.playerpro.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Spacings shared by the screens (the player notice uses these two so far)
val smallSpacing: Dp
    @Composable get() = 8.dp

val normalSpacing: Dp
    @Composable get() = 16.dp

val bigSpacing: Dp
    @Composable get() = 24.dp

val extraBigSpacing: Dp
    @Composable get() = 32.dp

val boxHorizontalPadding: Dp
    @Composable get() = 16.dp

/** Whether the screen is taller than wide. */
val isPortrait: Boolean
    @Composable get() = androidx.compose.ui.platform.LocalConfiguration.current.orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE
