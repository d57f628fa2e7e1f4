package live.playerpro.ui.tv.screens.player

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HighQuality
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Icon content for a ListItem slot
val lambda_1: @Composable BoxScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.HighQuality,
        contentDescription = null,
        modifier = Modifier.size(32.dp),
    )
}
