/*
 * The landscape player screen holds all of its UI flags as remembered state. These flags cover the
 * info overlay, the panels, the dialogs, the split mode, the ad and the landscape notice. Effects
 * keyed on those flags run the helper objects that hide the overlay and keep it in step with the
 * panels. Content is drawn only once the view model has a media item. Player draws player1, and
 * player2 appears beside it when media2 is set. Controls, the channel list and the dialogs flip
 * the flags. Channel picks go through a helper that also receives the split flag, the loading-URL
 * flag and the ad flag.
 */
package live.playerpro.ui.phone.screens.player

import live.playerpro.ui.phone.screens.player.dialog.BugReportDialog

import androidx.annotation.OptIn
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import live.playerpro.LocalAuthManager
import live.playerpro.R
import live.playerpro.ui.phone.composables.AdInterstitial
import live.playerpro.model.Channel
import live.playerpro.ui.phone.screens.player.dialog.AudioTracksDialog
import live.playerpro.ui.phone.screens.player.dialog.VideoTracksDialog
import live.playerpro.util.player.PlayersManager
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.PlayerViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

/** Notices shown at most this many times, unless "do not show again" is pressed. */
private const val LAND_NOTICE_TIMES = 3

/**
 * The full-screen player. A tap shows the media name and the controls, which hide 5 s after the
 * last interaction; panels (channel list, tracks, aspect) hide them. In split view the second
 * player sits beside the main one, sized by the secondary-size preference (small, normal, large).
 */
@OptIn(UnstableApi::class)
@Composable
fun Landscape(
    model: PlayerViewModel,
    channelsViewModel: ChannelsViewModel,
    userPreferencesViewModel: UserPreferencesViewModel,
    premiumFree: Boolean = false,
) {
    val context = LocalContext.current
    val media by model.media.collectAsState()
    val media2 by model.media2.collectAsState()
    // bitrate and noticeCount are kept as State objects rather than delegates and are read through
    // .value where used.
    val bitrate = PlayersManager.player1.bitrate.collectAsState()
    val plan by LocalAuthManager.current.plan.collectAsState()
    val secondarySize by userPreferencesViewModel.secondaryPlayerSize.collectAsState()
    val playerLandscape by userPreferencesViewModel.playerLandscape.collectAsState()
    val noticeCount = userPreferencesViewModel.playerLandNoticeCount.collectAsState()
    val noticeHide by userPreferencesViewModel.playerLandNoticeHide.collectAsState()

    // The resize mode starts as FIT. It is shared by both Player surfaces and the aspect dialog,
    // which writes it.
    val resizeMode = remember { mutableIntStateOf(AspectRatioFrameLayout.RESIZE_MODE_FIT) }
    val infoVisible = remember { mutableStateOf(true) }
    val infoInteractTime = remember { mutableLongStateOf(0L) }
    val showChannels = remember { mutableStateOf(false) }
    val showAudiosDialog = remember { mutableStateOf(false) }
    val showVideosDialog = remember { mutableStateOf(false) }
    val showAspect = remember { mutableStateOf(false) }
    val showBugReport = remember { mutableStateOf(false) }
    val showOnlyPremium = remember { mutableStateOf(false) }
    val loadInMedia2 = remember { mutableStateOf(false) }
    val showLoadingURL = remember { mutableStateOf(false) }
    val adDisplayed = remember { mutableStateOf(false) }
    val noticeVisible = remember { mutableStateOf(false) }
    val noticeCountState = remember { mutableStateOf<Int?>(null) }
    val scope = rememberCoroutineScope()

    // The effect restarts on every show or hide of the overlay. It is given infoInteractTime along
    // with the flag.
    LaunchedEffect(infoVisible.value) { LandscapeInfoAndControls1_1(infoVisible, infoInteractTime).invoke(this) }
    // The effect restarts whenever any panel or dialog flag changes, and it can change infoVisible
    // in response.
    LaunchedEffect(showChannels.value, showAudiosDialog.value, showVideosDialog.value, showAspect.value, showBugReport.value) {
        LandscapeInfoAndControls2_1(showChannels, showAudiosDialog, showVideosDialog, showAspect, showBugReport, infoVisible).invoke(this)
    }
    // A channel opened in landscape while the landscape preference is off tells once where to set it
    LaunchedEffect(noticeCount.value, noticeHide, playerLandscape) {
        // A count not yet loaded counts as 0 shows.
        val count = noticeCount.value ?: 0
        // noticeCountState is set before the notice shows, so it stays non-null afterwards. Later
        // emissions of the count, the hide flag or the preference cannot show the notice again
        // while this screen stays composed. media is not a key, so a change of media alone does
        // not re-run this check.
        if (media is Channel && playerLandscape != true && noticeHide != true && count < LAND_NOTICE_TIMES && noticeCountState.value == null) {
            noticeCountState.value = count
            noticeVisible.value = true
            showLandscapeNotice(userPreferencesViewModel, scope, noticeCountState, noticeVisible)
        }
    }

    // With no media, nothing is drawn, including the dialogs below. The effects above are already
    // running.
    val current = media ?: return
    // The whole-screen tap has no ripple. It passes every panel flag and infoVisible to
    // LandscapeLambda9, which decides what a tap changes.
    Box(
        Modifier.fillMaxSize().clickable(
            interactionSource = remember { MutableInteractionSource() }, indication = null,
            onClick = LandscapeLambda9(showChannels, showAudiosDialog, showVideosDialog, showAspect, showBugReport, showOnlyPremium, infoVisible)
        )
    ) {
        Row(Modifier.fillMaxSize()) {
            // The main player takes the width left over once the second player is measured.
            Player(Modifier.weight(1f).fillMaxHeight(), current, PlayersManager.player1, resizeMode.intValue)
            media2?.let {
                Player(
                    Modifier.fillMaxWidth(listOf(0.25f, 0.35f, 0.5f)[(secondarySize ?: 1).coerceIn(0, 2)]).fillMaxHeight(),
                    it, PlayersManager.player2, resizeMode.intValue
                )
            }
        }
        AnimatedVisibility(infoVisible.value, Modifier.align(Alignment.TopStart)) {
            Text(current.name, color = Color.White, modifier = Modifier.padding(16.dp))
        }
        AnimatedVisibility(infoVisible.value, Modifier.align(Alignment.BottomCenter)) {
            Controls(
                media = current,
                isSplit = media2 != null,
                bitrate = bitrate.value,
                premiumFree = premiumFree,
                hasActiveSub = plan != null,
                onPlayPause = { PlayersManager.getExo()?.let { it.playWhenReady = !it.playWhenReady } },
                onShowAudios = { showAudiosDialog.value = true },
                onShowVideos = { showVideosDialog.value = true },
                onSplit = { loadInMedia2.value = it; showChannels.value = true },
                onShowAspect = { showAspect.value = true },
                onShowPremium = { showOnlyPremium.value = true },
                onSwitch = PortraitLambda5(model, 1),
                onShowChannels = { loadInMedia2.value = false; showChannels.value = true },
                onBugReport = { showBugReport.value = true },
            )
        }
        AnimatedVisibility(showChannels.value, Modifier.align(Alignment.CenterEnd)) {
            ChannelListLand(
                modifier = Modifier.fillMaxHeight().fillMaxWidth(0.4f),
                channelsViewModel = channelsViewModel,
                userPreferencesViewModel = userPreferencesViewModel,
                channel = current as? Channel,
                onBack = { showChannels.value = false },
                onMediaClick = { channel ->
                    LandscapeLandscape1_2_1Lambda5(channel, loadInMedia2.value, model, showLoadingURL, adDisplayed).invoke(channel.url)
                    showChannels.value = false
                }
            )
        }
        // The ad is composed until its callback sets adDisplayed. After that it stays gone while
        // this screen is composed. The same flag is passed to the channel-pick helper.
        if (!adDisplayed.value) AdInterstitial(Modifier.align(Alignment.BottomEnd).padding(16.dp), context) { adDisplayed.value = true }
        AnimatedVisibility(noticeVisible.value, Modifier.align(Alignment.TopCenter).fillMaxWidth(0.6f)) {
            LandscapeNoticeContent(context, userPreferencesViewModel)
        }
        // Close appears only in split view. It calls PortraitLambda5 with 0, while Switch in the
        // controls uses 1.
        if (media2 != null) {
            TextButton(onClick = PortraitLambda5(model, 0), modifier = Modifier.align(Alignment.TopEnd)) {
                Text(stringResource(R.string.close))
            }
        }
    }

    if (showAudiosDialog.value) AudioTracksDialog { showAudiosDialog.value = false }
    if (showVideosDialog.value) VideoTracksDialog { showVideosDialog.value = false }
    // A chosen mode is written to resizeMode. Player's update then applies it to both surfaces,
    // and the dialog closes.
    if (showAspect.value) AspectDialog(resizeMode.intValue, onBack = { showAspect.value = false }) {
        resizeMode.intValue = it
        showAspect.value = false
    }
    if (showOnlyPremium.value) OnlyPremiumDialog { showOnlyPremium.value = false }
    // A bug report is filed against the current media's id with the text from the dialog. Sending
    // and dismissing both close the dialog.
    if (showBugReport.value) BugReportDialog(Modifier, onSend = {
        channelsViewModel.reportBug(current.id, it)
        showBugReport.value = false
    }) { showBugReport.value = false }
}

/** Tells that an option is for premium users only. */
@Composable
fun OnlyPremiumDialog(onDismiss: () -> Unit) {
    // Dismissing outside the dialog and pressing Close both call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.premium)) },
        text = { Text(stringResource(R.string.only_for_premium)) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } }
    )
}
