/*
 * Composable body that draws a screen for a PlayerViewModel, with the screen fixed by which
 * constructor built it. The constructor taking a Modifier gives kind 1, which draws
 * _Bitmaps.Landscape. The two-argument one gives kind 2, which draws _Lifecycles.PlayerScreen. The
 * one taking a UserPreferencesViewModel gives kind 0, which draws ImageLoaders.Portrait.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import coil.ImageLoaders
import coil.util._Bitmaps
import coil.util._Lifecycles
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.ConfigViewModel
import live.playerpro.viewmodel.PlayerViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

class PortraitLambda3 : Function2<ComposerImpl, Int, Unit> {
    /**
     * kind is set once in the constructor and never changes, so an instance always draws the same
     * screen.
     */
    private val kind: Int
    private val model: PlayerViewModel

    constructor(
        modifier: Modifier,
        model: PlayerViewModel,
        channelsViewModel: ChannelsViewModel,
        configViewModel: ConfigViewModel,
        changed: Int
    ) {
        kind = 1
        this.model = model
    }

    constructor(model: PlayerViewModel, changed: Int) {
        kind = 2
        this.model = model
    }

    constructor(
        model: PlayerViewModel,
        channelsViewModel: ChannelsViewModel,
        userPreferencesViewModel: UserPreferencesViewModel,
        configViewModel: ConfigViewModel,
        changed: Int
    ) {
        kind = 0
        this.model = model
    }

    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (kind) {
            0 -> ImageLoaders.Portrait(model, composer, AnchoredGroupPath.updateChangedFlags(65))
            1 -> _Bitmaps.Landscape(model, composer, AnchoredGroupPath.updateChangedFlags(65))
            else -> _Lifecycles.PlayerScreen(model, composer, AnchoredGroupPath.updateChangedFlags(1))
        }
    }

}
