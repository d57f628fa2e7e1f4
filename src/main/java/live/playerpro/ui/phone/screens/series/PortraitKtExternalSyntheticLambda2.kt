/*
 * Registers one lazy item per episode of season, choosing list or grid by switching_field. With 0
 * it expects a LazyListIntervalContent and uses item variant 4; with any other value it expects a
 * LazyGridIntervalContent and uses item variant 2. Both draw EpisodesItem and pass onEpisodeChange
 * through, so it receives the episode num on click.
 */
package live.playerpro.ui.phone.screens.series

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import live.playerpro.model.Season

class PortraitKtExternalSyntheticLambda2(
    @JvmField val switching_field: Int,
    @JvmField val onEpisodeChange: (Any?) -> Unit,
    @JvmField val season: Season
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        if (switching_field != 0) {
            val content = obj as LazyGridIntervalContent
            val episodes = season.episodes
            // The grid overload takes an extra span argument, which is given as null here, before
            // the content type.
            content.items(
                episodes.size,
                null,
                null,
                PortraitItemsDefault3(episodes, 15),
                ComposableLambdaImpl(699646206, PortraitItemsDefault4(episodes, onEpisodeChange, 2), true)
            )
            return Unit
        }
        val content = obj as LazyListIntervalContent
        val episodes = season.episodes
        content.items(
            episodes.size,
            null,
            PortraitItemsDefault3(episodes, 17),
            ComposableLambdaImpl(-632812321, PortraitItemsDefault4(episodes, onEpisodeChange, 4), true)
        )
        return Unit
    }
}
