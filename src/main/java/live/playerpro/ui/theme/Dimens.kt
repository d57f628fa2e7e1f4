package live.playerpro.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Spacings shared by the screens (the player notice uses these two so far)
val smallSpacing: Dp
    @Composable get() = 8.dp

val normalSpacing: Dp
    @Composable get() = 16.dp
