/*
 * Reruns Dimension.Controls with the full set of arguments captured when this object was built:
 * the playable, the layout and lock flags, top padding, the modifier and every control callback.
 * playable, onShowSubtitles and onShowSettings may be null and are passed through as they are.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import coil.size.Dimension
import live.playerpro.model.MediaPlayable

// Recomposes Controls with the arguments captured at creation
internal class ControlsLambda4(private val playable: MediaPlayable?,
                                  private val showControls: Boolean,
                                  private val modifier: Modifier,
                                  private val topPadding: Int,
                                  private val isLandscape: Boolean,
                                  private val isLocked: Boolean,
                                  private val onShowSubtitles: Function0<Unit>?,
                                  private val onShowAudioTracks: Function0<Unit>,
                                  private val onShowVideoTracks: Function0<Unit>,
                                  private val onSplit: Function1<Double, Unit>,
                                  private val onShowAspect: Function0<Unit>,
                                  private val onShowPremium: Function0<Unit>,
                                  private val onShowSettings: Function0<Unit>?,
                                  private val onBugReport: Function0<Unit>,
                                  private val onShowChannels: Function0<Unit>,
                                  private val changed: Int,
                                  private val changed1: Int,
                                  private val defaultFlags: Int) : Function2<ComposerImpl, Int, Unit> {
/**
 * The incoming changed argument is not used. Only the first captured mask gets its lowest bit set
 * before updateChangedFlags: a captured changed of 0 becomes 1, while changed1 is converted
 * without that bit. defaultFlags is forwarded untouched, so the same parameters still fall back to
 * their defaults on every rerun.
 */
override fun invoke(composer: ComposerImpl, changed: Int) {
    Dimension.Controls(
        playable,
        showControls,
        modifier,
        topPadding,
        isLandscape,
        isLocked,
        onShowSubtitles,
        onShowAudioTracks,
        onShowVideoTracks,
        onSplit,
        onShowAspect,
        onShowPremium,
        onShowSettings,
        onBugReport,
        onShowChannels,
        composer,
        AnchoredGroupPath.updateChangedFlags(this.changed or 1),
        AnchoredGroupPath.updateChangedFlags(changed1),
        defaultFlags,
    )
}}
