/*
 * Builds a composable that draws a device icon: id 0 draws it at a fixed 32 dp and expects it
 * non-null, while other ids use the default size.
 */
package live.playerpro.ui.phone.composables.cast

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

internal fun deviceIconLambda(icon: ImageVector?, id: Int): @Composable () -> Unit = {
    when (id) {
        0 -> {
            Icon(
                imageVector = icon!!,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
            )
        }
        else -> {
            // A null icon leaves this slot empty instead of throwing.
            icon?.let {
                Icon(
                    imageVector = it,
                    contentDescription = null,
                )
            }
        }
    }
}
