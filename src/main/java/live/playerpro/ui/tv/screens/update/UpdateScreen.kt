package live.playerpro.ui.tv.screens.update

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import live.playerpro.LocalNavController

/**
 * Checks the update feed once and opens the update screen when a newer version is offered.
 */
@Composable
fun CheckUpdate() {
    val navController = LocalNavController.current
    LaunchedEffect(Unit) { checkUpdateAndNavigate(navController) }
}
