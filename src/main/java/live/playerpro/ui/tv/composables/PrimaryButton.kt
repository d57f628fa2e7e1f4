/*
 * Two thin TV button wrappers: PrimaryButton is a filled button with an optional leading icon, and
 * SecondaryButton is an outlined button with text only.
 */
package live.playerpro.ui.tv.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text

/** The filled TV button, with an optional icon before its text. */
@Composable
fun PrimaryButton(text: String, icon: ImageVector? = null, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier) {
        // With no icon the text sits alone, with no spacer before it.
        if (icon != null) {
            // Sized to the Material button icon size. It has no content description because the
            // text beside it carries the meaning.
            Icon(icon, contentDescription = null, modifier = Modifier.size(ButtonDefaults.IconSize))
            Spacer(Modifier.width(8.dp))
        }
        Text(text)
    }
}

/** The outlined TV button. */
@Composable
fun SecondaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // This outlined button comes from Material 3, not from the TV library used by PrimaryButton.
    OutlinedButton(onClick = onClick, modifier = modifier) { Text(text) }
}
