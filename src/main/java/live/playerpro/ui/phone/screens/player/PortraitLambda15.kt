/*
 * Holds the arguments of one channel row. When invoked with a composer, it calls
 * ImageLoaders.ListItem with them again: the channel, the main and second slot selection, split
 * mode, subscription state, the premium action and the PortraitClickHandler.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import coil.ImageLoaders
import live.playerpro.model.Channel

class PortraitLambda15(
    private val channel: Channel,
    private val isSelected: Boolean,
    private val isOnSecondary: Boolean,
    private val isSplit: Boolean,
    private val hasActiveSub: Boolean,
    private val onShowOnlyPremium: () -> Unit,
    private val clickHandler: PortraitClickHandler,
    changed: Int
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        ImageLoaders.ListItem(
            channel,
            isSelected,
            isOnSecondary,
            isSplit,
            hasActiveSub,
            onShowOnlyPremium,
            clickHandler,
            composer,
            AnchoredGroupPath.updateChangedFlags(196609)
        )
    }
}
