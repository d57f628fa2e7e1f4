/*
 * Builds the audio and video track pickers for a PlayerObject, which is player1 unless another is
 * given. Both use one private dialog shell with only a close button. Each row shows a track,
 * prefixed with a dot when it is flagged as selected, and a tap applies the track and then
 * dismisses the dialog.
 */
package live.playerpro.ui.phone.screens.player.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.playerpro.R
import live.playerpro.util.player.PlayerObject
import live.playerpro.util.player.PlayersManager

/** The audio tracks of the main player by language; a tap selects one. */
@Composable
fun AudioTracksDialog(playerObject: PlayerObject = PlayersManager.player1, onDismiss: () -> Unit) {
    TracksDialog(R.string.button_audio, onDismiss) {
        playerObject.audioList.forEach { track ->
            TrackRow((if (track.isSelected) "● " else "") + track.language) {
                playerObject.selectVideoTrack(track.group, track.index)
                onDismiss()
            }
        }
    }
}

/** The video qualities of the main player (width x height); a tap selects one. */
@Composable
fun VideoTracksDialog(playerObject: PlayerObject = PlayersManager.player1, onDismiss: () -> Unit) {
    // videoList is collected as state, so the list redraws when the player publishes new
    // qualities. A 1920 by 1080 track shows as "1920x1080".
    val videos by playerObject.videoList.collectAsState()
    TracksDialog(R.string.button_quality, onDismiss) {
        videos.forEach { track ->
            TrackRow((if (track.isSelected) "● " else "") + "${track.width}x${track.height}") {
                PlayersManager.setVideoTrack(track.group, track.index)
                onDismiss()
            }
        }
    }
}

/**
 * Shared shell: the title comes from a string resource id, the rows sit in a plain Column, and
 * both tapping outside and the close button call onDismiss.
 */
@Composable
private fun TracksDialog(title: Int, onDismiss: () -> Unit, rows: @Composable () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(title)) },
        text = { Column { rows() } },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } }
    )
}

@Composable
private fun TrackRow(text: String, onClick: () -> Unit) {
    // clickable before padding makes the full 8 dp padded area tappable.
    Text(text, Modifier.clickable(onClick = onClick).padding(8.dp))
}
