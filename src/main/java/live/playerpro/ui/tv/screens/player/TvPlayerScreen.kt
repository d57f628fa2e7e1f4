/*
 * Composes the TV player around two player objects from PlayersManager, with the view model's
 * media and media2 flows deciding what shows. Boolean states remembered here pick which overlay is
 * open: the controls, the channel list, or the audio, quality or premium dialog. loadInMedia2
 * tells the channel list's pick which player to feed. The root Box takes focus and clicks only
 * while neither the controls nor the list is open. PlayerControls polls position and duration
 * while shown. Premium is read as a non-null plan from the auth manager.
 */
package live.playerpro.ui.tv.screens.player

import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import live.playerpro.LocalAuthManager
import live.playerpro.R
import live.playerpro.model.Channel
import live.playerpro.model.MediaPlayable
import live.playerpro.ui.phone.composables.AdInterstitial
import live.playerpro.ui.phone.screens.player.OnlyPremiumDialog
import live.playerpro.ui.phone.screens.player.PlayerError
import live.playerpro.ui.phone.screens.player.PortraitLambda5
import live.playerpro.ui.phone.screens.player.dialog.AudioTracksDialog
import live.playerpro.ui.phone.screens.player.dialog.VideoTracksDialog
import live.playerpro.util.player.PlayerObject
import live.playerpro.util.player.PlayersManager
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.PlayerViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

/**
 * The TV player: the main video (and the second one in split view, sized by the secondary-size
 * preference) with the controls bar; a click (D-pad centre) shows the controls, their close button
 * hides them, and Back closes the player. For a channel, the channel list plays the chosen
 * channel, or puts it in the second player when opened by the split action (a premium option, as
 * on the phone).
 */
@Composable
fun TvPlayerScreen(
    model: PlayerViewModel = hiltViewModel(),
    userPreferencesViewModel: UserPreferencesViewModel = hiltViewModel(),
) {
    val media by model.media.collectAsState()
    val media2 by model.media2.collectAsState()
    val secondarySize by userPreferencesViewModel.secondaryPlayerSize.collectAsState()
    // A null plan counts as no premium in the split action below.
    val plan by LocalAuthManager.current.plan.collectAsState()
    // The controls show on entry, so the player Box starts out neither focusable nor clickable.
    val showControls = remember { mutableStateOf(true) }
    val showAudios = remember { mutableStateOf(false) }
    val showVideos = remember { mutableStateOf(false) }
    val showChannels = remember { mutableStateOf(false) }
    val loadInMedia2 = remember { mutableStateOf(false) }
    val showOnlyPremium = remember { mutableStateOf(false) }
    // With no media set, the function returns before any UI, after the states above are
    // remembered.
    val current = media ?: return
    // Only with the controls and the channel list hidden does the player itself take the focus
    // (then OK shows the controls), so Back from a control or from the list is not spent on it.
    val playerFocus = remember { FocusRequester() }
    // True only with the controls hidden and the list closed. Opening either makes it false, which
    // disables the Box's click handler.
    val playerFocusable = !showChannels.value && !showControls.value
    // Runs each time the flag flips, and asks for focus only when it becomes true.
    LaunchedEffect(playerFocusable) { if (playerFocusable) playerFocus.requestFocusSafely() }

    Box(Modifier.fillMaxSize().background(Color.Black).focusRequester(playerFocus).clickable(playerFocusable) { showControls.value = true }) {
        // Player 1 always fills the screen. Player 2 is drawn after it, so it sits on top, at the
        // top end.
        Player(PlayersManager.player1, 0, Modifier.fillMaxSize())
        media2?.let {
            // A secondarySize of 0, 1 or 2 picks 25, 35 or 50 percent of the width. Null gives 35
            // percent, and 7 is clamped to 2, giving 50 percent.
            Player(
                PlayersManager.player2, 1,
                Modifier.fillMaxWidth(listOf(0.25f, 0.35f, 0.5f)[(secondarySize ?: 1).coerceIn(0, 2)])
                    .aspectRatio(16f / 9f).align(Alignment.TopEnd)
            )
        }
        // Passed an empty trailing lambda, so nothing extra happens on this screen when that
        // callback runs.
        AdInterstitial(Modifier.align(Alignment.TopStart).padding(16.dp), LocalContext.current) {}
        if (showControls.value) {
            Box(Modifier.align(Alignment.BottomCenter)) {
                // Two PortraitLambda5 objects, built with 1 and 0, serve as switch and
                // close-split. The hide, channel-list and split actions set showControls to false,
                // except when split falls into the premium branch.
                PlayerControls(
                    current, PlayersManager.player1, media2 != null, PortraitLambda5(model, 1),
                    { showAudios.value = true }, { showVideos.value = true },
                    PortraitLambda5(model, 0), { showControls.value = false },
                    { showControls.value = false; showChannels.value = true },
                    {
                        // Without a plan, only the premium dialog opens and the controls stay.
                        // With a plan, the list opens in the mode that sends the pick to media2.
                        if (plan == null) showOnlyPremium.value = true
                        else { loadInMedia2.value = true; showControls.value = false; showChannels.value = true }
                    }
                )
            }
        }
        // Requires the current media to be a Channel. For other media the flag can be set, but no
        // list appears and the player Box stays unfocusable.
        if (showChannels.value && current is Channel) {
            // The close callback also clears loadInMedia2, so a later plain channel-list open
            // replaces the main media again.
            ChannelListDialog(
                Modifier.align(Alignment.CenterStart).fillMaxHeight(), current, hiltViewModel<ChannelsViewModel>(),
                userPreferencesViewModel, { showChannels.value = false; loadInMedia2.value = false }
            ) { if (loadInMedia2.value) model.updateMedia2(it) else model.updateMedia(it) }
        }
    }
    // Composed outside the root Box, and each is closed by clearing its own flag.
    if (showAudios.value) AudioTracksDialog { showAudios.value = false }
    if (showVideos.value) VideoTracksDialog { showVideos.value = false }
    if (showOnlyPremium.value) OnlyPremiumDialog { showOnlyPremium.value = false }
}

/** The video surface of a player object; its errors show. */
@OptIn(UnstableApi::class)
@Composable
fun Player(player: PlayerObject, index: Int, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Keyed on index, so the view is rebuilt only when the index changes, not when a different
    // player object arrives with the same index. useController false turns off Media3's built-in
    // controls.
    val view = remember(index) { PlayerView(context).apply { useController = false; this.player = player.exoPlayer } }
    AndroidView(factory = PlayerViewFactory(view, 0), modifier = modifier)
    PlayerError(player)
}

/**
 * Play/pause, 30 s back and forward (VOD), position, audio and quality, the channel list and split
 * view (channels), and in split view switch and close the second player.
 */
@Composable
fun PlayerControls(
    playable: MediaPlayable,
    player: PlayerObject,
    isSplit: Boolean,
    onSwitch: PortraitLambda5,
    onShowAudios: () -> Unit,
    onShowVideos: () -> Unit,
    onCloseSplit: () -> Unit,
    onHide: () -> Unit,
    onShowChannels: () -> Unit,
    onSplit: () -> Unit,
) {
    // isPlaying only picks the play or pause label. The button itself toggles playWhenReady on the
    // ExoPlayer.
    val isPlaying by player.playerIsPlaying.collectAsState()
    val duration = remember { mutableLongStateOf(0L) }
    val position = remember { mutableLongStateOf(0L) }
    val focus = remember { FocusRequester() }
    // Focus goes to the play/pause button each time the controls enter composition.
    LaunchedEffect(Unit) { focus.requestFocusSafely() }
    // Restarts when a different player is passed. pollPlayback is given both long states to
    // update.
    LaunchedEffect(player) { pollPlayback(player, duration, position) }
    Column(Modifier.fillMaxWidth().background(Color.Black.copy(alpha = 0.6f)).padding(16.dp)) {
        Text(playable.name, color = Color.White)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // exoPlayer may be null, and the button then does nothing.
            TextButton(
                onClick = { player.exoPlayer?.let { it.playWhenReady = !it.playWhenReady } },
                modifier = Modifier.focusRequester(focus)
            ) { Text(stringResource(if (isPlaying) R.string.button_pause else R.string.button_play)) }
            if (playable !is Channel) {
                TextButton(onClick = PlayerSeekLambda(player, ChannelListDialogNoOp, position, 1)) { Text("-30 s") }
                // Integer division gives whole seconds: a position of 95500 ms shows as 95. A
                // negative duration shows as 0.
                Text("${position.longValue / 1000} / ${duration.longValue.coerceAtLeast(0) / 1000} s", color = Color.White)
                TextButton(onClick = PlayerSeekLambda(player, ChannelListDialogNoOp, position, 0)) { Text("+30 s") }
            }
            TextButton(onClick = onShowAudios) { Text(stringResource(R.string.button_audio)) }
            TextButton(onClick = onShowVideos) { Text(stringResource(R.string.button_quality)) }
            if (playable is Channel) {
                TextButton(onClick = onShowChannels) { Text(stringResource(R.string.button_channel_list)) }
                // Split is offered only while no second player is active.
                if (!isSplit) TextButton(onClick = onSplit) { Text(stringResource(R.string.button_split_screen)) }
            }
            if (isSplit) {
                TextButton(onClick = onSwitch) { Text(stringResource(R.string.button_switch)) }
                TextButton(onClick = onCloseSplit) { Text(stringResource(R.string.close)) }
            }
            // Every layout ends with this Close, which hides the controls. In split view it sits
            // beside the Close that ends the second player.
            TextButton(onClick = onHide) { Text(stringResource(R.string.close)) }
        }
    }
}
