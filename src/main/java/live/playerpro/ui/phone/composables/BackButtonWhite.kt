/*
 * A white back arrow for dark backgrounds, drawn only while it is visible.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import live.playerpro.R

/** A white back arrow, shown while [visible]. */
@Composable
fun BackButtonWhite(visible: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // When visible is false nothing is composed at all, so the button takes no space and cannot be
    // tapped.
    if (visible) IconButton(onClick = onClick, modifier = modifier) {
        // The back string is the icon's content description, which accessibility services read
        // out.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back), tint = Color.White)
    }
}
