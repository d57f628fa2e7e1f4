/*
 * Packs three behaviours of the channels screen into one Function2, chosen by classId and fed by
 * five untyped captured values. The first secondary constructor fixes classId to 0 and captures
 * playback state, which gives a handler that receives a channel and a Boolean. The second captures
 * a channel and its callbacks and lets the caller pick classId, which gives a wrapper that draws
 * that channel as a grid or list item.
 */
package live.playerpro.ui.tv.screens.channels

import android.content.Context
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import coil.size.Dimension
import kotlin.text.UStringsKt
import kotlinx.coroutines.Job
import live.playerpro.PlayerActivity
import live.playerpro.model.Channel
import live.playerpro.model.Playlist
import live.playerpro.util.player.PlayersManager

// classId selects which of the shared lambda bodies runs
class ChannelsScreenKtExternalSyntheticLambda7 private constructor(
    private val classId: Int,
    private val captured0: Any?,
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
    private val captured4: Any?
) : Function2<Any?, Any?, Any?> {

    constructor(
        context: Context,
        playlist: Playlist,
        adJob: MutableState<Job?>,
        showPause: MutableState<Boolean>,
        selectedChannel: MutableState<Channel?>
    ) : this(0, context, playlist, adJob, showPause, selectedChannel)

    constructor(
        channel: Channel,
        channelCallback: Function1<Channel, Unit>,
        itemCallback: Function0<Unit>,
        onLongClick: Function0<Unit>,
        onClick: Function0<Unit>,
        unused: Int,
        classId: Int
    ) : this(classId, channel, channelCallback, itemCallback, onLongClick, onClick)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (classId) {
            0 -> {
                // In branch 0, arg1 is the chosen channel and arg2 a Boolean. The captured values
                // are read back in the order the first secondary constructor stored them.
                val channel = arg1 as Channel
                val isLocked = arg2 as Boolean
                val context = captured0 as Context
                val playlist = captured1 as Playlist
                val adJob = captured2 as MutableState<Job?>
                val showPause = captured3 as MutableState<Boolean>
                val selectedChannel = captured4 as MutableState<Channel?>

                // When true, playback leaves this screen. The shared player is stopped, and any
                // pending job in adJob, such as the delayed ad that handleChannelSelection
                // schedules, is cancelled before PlayerActivity starts.
                if (isLocked) {
                    PlayersManager.player1.stop()
                    adJob.value?.cancel(null)
                    PlayerActivity.Companion.newInstance(context, channel, playlist.id)
                    showPause.value = true
                } else {
                    // When false, the channel stays on this screen, so showPause is cleared and
                    // selectedChannel is updated.
                    showPause.value = false
                    selectedChannel.value = channel
                }
                return Unit
            }
            // classId 1 draws ChannelItemGrid, and any other value draws ChannelItemList. Both get
            // the same five captured arguments and the flags from updateChangedFlags(1).
            1 -> {
                val composer = arg1 as ComposerImpl
                UStringsKt.ChannelItemGrid(captured0 as Channel, captured1 as Function1<Channel, Unit>, captured2 as Function0<Unit>, captured3 as Function0<Unit>, captured4 as Function0<Unit>, composer, AnchoredGroupPath.updateChangedFlags(1))
                return Unit
            }
            else -> {
                val composer = arg1 as ComposerImpl
                Dimension.ChannelItemList(captured0 as Channel, captured1 as Function1<Channel, Unit>, captured2 as Function0<Unit>, captured3 as Function0<Unit>, captured4 as Function0<Unit>, composer, AnchoredGroupPath.updateChangedFlags(1))
                return Unit
            }
        }
    }
}
