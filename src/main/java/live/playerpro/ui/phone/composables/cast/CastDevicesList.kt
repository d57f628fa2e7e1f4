/*
 * Lists the cast devices from CastManager's deviceList flow. It also watches the manager's
 * castState so that the list can dismiss itself. Each row is a DeviceItem: tapping it calls
 * connect on that device, and its trailing slot reflects the device's own status. A progress bar
 * shows while the manager is searching or connecting.
 */
package live.playerpro.ui.phone.composables.cast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.playerpro.LocalCastManager
import live.playerpro.R
import live.playerpro.player.dlna.CastStatus
import live.playerpro.player.dlna.model.ChromeCastDevice
import live.playerpro.player.dlna.model.Device
import live.playerpro.player.dlna.model.DeviceState

/**
 * The cast devices that CastManager has found; a tap connects to one, the connected one can be
 * disconnected, and the list closes itself once a connection is made.
 */
@Composable
fun CastDevicesList(onDismiss: () -> Unit) {
    val castManager = LocalCastManager.current
    val devices by castManager.deviceList.collectAsState()
    // castState is kept as a State rather than delegated, because the hide effect below needs the
    // State object itself.
    val castState = castManager.castState.collectAsState()
    // This is seeded with the cast state at first composition. It is passed to the hide effect
    // together with onDismiss and the live state.
    val lastState = remember { mutableStateOf<CastStatus?>(castState.value) }
    // The effect restarts on every change of castState.value.
    LaunchedEffect(castState.value) { castStateHideEffect(onDismiss, lastState, castState) }
    Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        Text(stringResource(R.string.cast_devices), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp))
        if (castState.value == CastStatus.SEARCHING || castState.value == CastStatus.CONNECTING) LinearProgressIndicator(Modifier.fillMaxWidth())
        LazyColumn {
            items(devices) { device ->
                // A device's status changes in place, along with the cast state, which redraws the row.
                key(castState.value) {
                    DeviceItem(
                        device,
                        remember(castManager) { CastDisconnectLambda(castManager, 0) },
                        if (device is ChromeCastDevice) Icons.Filled.Cast else Icons.Filled.Tv,
                    ) { castManager.connect(device) }
                }
            }
        }
    }
}

/** One device: icon, name and description; connecting shows progress, connected offers to disconnect. */
@Composable
fun DeviceItem(device: Device, onDisconnect: () -> Unit, icon: ImageVector, onClick: () -> Unit) {
    // The headline and supporting text come from one helper lambda over the device, with index 0
    // and 1 selecting the two texts.
    ListItem(
        headlineContent = deviceItemTextLambda(device, 0),
        supportingContent = deviceItemTextLambda(device, 1),
        leadingContent = deviceIconLambda(icon, 0),
        trailingContent = {
            when (device.status) {
                DeviceState.CONNECTING -> CircularProgressIndicator(Modifier.size(24.dp))
                DeviceState.CONNECTED -> IconButton(onClick = onDisconnect) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.disconnect_cast))
                }
                DeviceState.DISCONNECTED -> {}
            }
        },
        modifier = Modifier.clickable(onClick = onClick),
    )
}
