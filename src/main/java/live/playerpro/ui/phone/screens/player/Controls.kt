/*
 * The landscape player's control bar is drawn over the video. A one-time effect starts
 * ControlsProgressLoop with four remembered states: seeking, duration, position and progress. The
 * slider and time text read those states. While the slider is dragged, the code sets seeking and
 * writes progress directly. On release it seeks player1 to that fraction of the duration and
 * clears seeking. Buttons only call the callbacks passed in; Landscape owns the dialogs and panels
 * they open.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.playerpro.R
import live.playerpro.model.Channel
import live.playerpro.model.MediaPlayable
import live.playerpro.util.player.PlayersManager

/**
 * The bottom bar of the landscape player: play/pause, the seek slider (VOD only, polled once a
 * second by [ControlsProgressLoop]), bitrate, and the buttons for audio, quality, split screen,
 * aspect, switch (split only) and the channel list (channels only).
 */
@Composable
fun Controls(
    media: MediaPlayable,
    isSplit: Boolean,
    modifier: Modifier = Modifier,
    bitrate: Int,
    premiumFree: Boolean,
    hasActiveSub: Boolean,
    onPlayPause: () -> Unit,
    onShowAudios: () -> Unit,
    onShowVideos: () -> Unit,
    onSplit: (Boolean) -> Unit,
    onShowAspect: () -> Unit,
    onShowPremium: () -> Unit,
    onSwitch: () -> Unit,
    onShowChannels: () -> Unit,
    onBugReport: () -> Unit,
) {
    // Play/pause state always comes from player1, even when a second player is shown.
    val isPlaying by PlayersManager.player1.playerIsPlaying.collectAsState()
    val seeking = remember { mutableStateOf(false) }
    val duration = remember { mutableLongStateOf(0L) }
    val position = remember { mutableLongStateOf(0L) }
    val progress = remember { mutableFloatStateOf(0f) }
    // LaunchedEffect(Unit) starts the loop once, when Controls enters composition. It is cancelled
    // when Controls leaves, for example when AnimatedVisibility hides the bar, and restarts when
    // the bar comes back.
    LaunchedEffect(Unit) { ControlsProgressLoop(seeking, duration, position, progress).invoke(this) }

    Column(modifier.fillMaxWidth().background(Color.Black.copy(alpha = 0.5f)).padding(8.dp)) {
        // A seek bar appears only for non-channel media, and only once the duration is above 0.
        // While the duration is still 0, VOD shows no slider.
        if (media !is Channel && duration.longValue > 0) {
            // Progress is clamped to 0..1 before display, so a value out of range from the loop
            // cannot break the slider.
            Slider(
                value = progress.floatValue.coerceIn(0f, 1f),
                onValueChange = { seeking.value = true; progress.floatValue = it },
                onValueChangeFinished = {
                    PlayersManager.player1.seek((progress.floatValue * duration.longValue).toLong())
                    seeking.value = false
                }
            )
            // Integer division shows whole seconds. For example, 90,500 ms reads as 90.
            Text("${position.longValue / 1000} / ${duration.longValue / 1000} s", color = Color.White)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            PlayButton(isPlaying, onPlayPause)
            // The bitrate label is hidden while the bitrate is 0 or negative.
            if (bitrate > 0) Text("$bitrate kbps", color = Color.White)
            TextButton(onClick = onShowAudios) { Text(stringResource(R.string.button_audio)) }
            TextButton(onClick = onShowVideos) { Text(stringResource(R.string.button_quality)) }
            TextButton(onClick = onShowAspect) { Text(stringResource(R.string.button_aspect)) }
            if (media is Channel) {
                // The split screen is a premium option unless premium is free
                TextButton(onClick = { if (hasActiveSub || premiumFree) onSplit(true) else onShowPremium() }) {
                    Text(stringResource(R.string.button_split_screen))
                }
                TextButton(onClick = onShowChannels) { Text(stringResource(R.string.button_channel_list)) }
                TextButton(onClick = onBugReport) { Text(stringResource(R.string.button_report)) }
            }
            // Switch appears only while a second media is shown, whatever the media type.
            if (isSplit) TextButton(onClick = onSwitch) { Text(stringResource(R.string.button_switch)) }
        }
    }
}

@Composable
fun PlayButton(isPlaying: Boolean, onClick: () -> Unit) {
    // Both the icon and its spoken description flip with isPlaying. Pause is shown while playing,
    // and Play while stopped.
    IconButton(onClick = onClick) {
        Icon(
            imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
            contentDescription = stringResource(if (isPlaying) R.string.button_pause else R.string.button_play),
            tint = Color.White
        )
    }
}
