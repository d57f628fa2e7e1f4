/*
 * Replays a channels screen composable with the channel list, category and three callbacks
 * captured at construction. classId picks whether ChannelsGrid or ChannelsList runs, and the
 * composer arrives as the first argument of invoke.
 */
package live.playerpro.ui.phone.screens.channels

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import coil.util._Lifecycles
import kotlin.UnsignedKt
import live.playerpro.model.Channel
import live.playerpro.model.ChannelCategory

/**
 * Recomposition callback: classId 0 redraws the channels grid, any other value the channels list.
 */
class ChannelsGridLambda1(
    val channelList: List<Channel>,
    val category: ChannelCategory,
    val onFavoriteChange: (Channel, Boolean) -> Unit,
    val onSetReminder: (Channel) -> Unit,
    val onClick: (Channel) -> Unit,
    changed: Int,
    val classId: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        when (classId) {
            0 -> {
                val impl = composerObject as ComposerImpl
                // The changed flags come from the fixed value 3073 through updateChangedFlags, so
                // every replay passes the same flags whatever changedObject holds.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(3073)
                UnsignedKt.ChannelsGrid(channelList, category, onFavoriteChange, onSetReminder, onClick, impl, updateChangedFlags)
                return Unit
            }
            else -> {
                val impl2 = composerObject as ComposerImpl
                // This uses the same composer cast and flag value as the grid branch; only the
                // composable that is called differs.
                val updateChangedFlags2 = AnchoredGroupPath.updateChangedFlags(3073)
                _Lifecycles.ChannelsList(channelList, category, onFavoriteChange, onSetReminder, onClick, impl2, updateChangedFlags2)
                return Unit
            }
        }
    }
}
