/*
 * Supplies the body of an animated content switch: a non-null MediaPlayable is drawn by
 * ImageLoaders.MediaInfo, which receives a VodRowLambda0 built from the channels view model, that
 * same item, the shared playlist state and kind 4.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import coil.ImageLoaders
import live.playerpro.model.MediaPlayable
import live.playerpro.model.Playlist
import live.playerpro.ui.tv.screens.vod.VodRowLambda0
import live.playerpro.viewmodel.ChannelsViewModel

class PortraitAnimatedContentItem(
    private val channelsViewModel: ChannelsViewModel,
    private val playlist: MutableState<Playlist?>
) : Function4<AnimatedContentScopeImpl, MediaPlayable?, ComposerImpl, Int, Unit> {

    override fun invoke(scope: AnimatedContentScopeImpl, item: MediaPlayable?, composer: ComposerImpl, changed: Int) {
        // A null target emits nothing at all for that state.
        if (item != null) {
            ImageLoaders.MediaInfo(
                item,
                VodRowLambda0(channelsViewModel, item, playlist, 4),
                composer,
                changed shr 3 and 0xe
            )
        }
    }
}
