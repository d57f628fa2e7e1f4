package live.playerpro.ui.phone.composables.cast

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.playerpro.R
import live.playerpro.player.dlna.model.Device

// Shows the device name (id 0) or its description (other ids), falling back to "unknown".
internal fun deviceItemTextLambda(device: Device, id: Int): @Composable () -> Unit = {
    when (id) {
        // Only null falls back to the unknown string. An empty name or description is shown as it
        // is.
        0 -> {
            Text(device.name ?: stringResource(R.string.unknown))
        }
        else -> {
            Text(device.description ?: stringResource(R.string.unknown))
        }
    }
}
