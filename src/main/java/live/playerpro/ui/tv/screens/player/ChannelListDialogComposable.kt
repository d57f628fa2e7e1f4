/*
 * Holds every argument of one channel list dialog call, so that invoking it with a composer calls
 * Dimension.ChannelListDialog again with the same values.
 */
package live.playerpro.ui.tv.screens.player

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import coil.size.Dimension
import live.playerpro.model.Channel
import live.playerpro.model.ChannelCategory
import live.playerpro.viewmodel.ChannelsViewModel

// Recomposes the dialog with the same arguments
private class ChannelListDialogComposable(private val modifier: Modifier,
                   private val channel: Channel,
                   private val category: ChannelCategory,
                   private val playlistId: Int,
                   private val model: ChannelsViewModel,
                   private val preferencesModel: live.playerpro.viewmodel.UserPreferencesViewModel,
                   private val onClose: () -> Unit,
                   private val onClick: (Channel, ChannelCategory) -> Unit,
                   private val flags: Int) : Function2<ComposerImpl?, Int, Unit>
{
    /**
     * The int parameter is ignored, and the flags come from those stored at construction.
     */
    override fun invoke(p1: ComposerImpl?, p2: Int)
    {
        // The stored flags get their lowest bit set before they pass through updateChangedFlags;
        // for example, flags 6 become 7 first.
        val conditionFlags = AnchoredGroupPath.updateChangedFlags(flags or 1)
        // The composer received as p1 is passed on unchanged, even when it is null.
        Dimension.ChannelListDialog(modifier, channel, category, playlistId, model,
            preferencesModel, onClose, onClick, p1, conditionFlags)
    }
}
