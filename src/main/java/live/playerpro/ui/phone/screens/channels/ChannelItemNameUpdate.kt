/*
 * Chooses a channel row's label and highlight flag from the cast connection and the channel's DLNA
 * support.
 */
package live.playerpro.ui.phone.screens.channels

import androidx.compose.runtime.MutableState
import live.playerpro.model.Channel
import live.playerpro.player.dlna.CastManager

internal suspend fun channelItemNameUpdate(
    castManager: CastManager,
    channel: Channel,
    remoteNotSupported: String,
    showColor: MutableState<Boolean>,
    name: MutableState<String>,
) {
    // Both states are written on every call, so a later disconnect restores the plain name and
    // clears the color.
    if (castManager.isConnected && !channel.supportsDLNA) {
        showColor.value = true
        name.value = remoteNotSupported
    } else {
        showColor.value = false
        name.value = channel.name
    }
}
