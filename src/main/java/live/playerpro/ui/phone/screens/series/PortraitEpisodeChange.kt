/*
 * Click callback that hands the episode's num to onEpisodeChange and returns Unit;
 * PortraitItemsDefault4 remembers one per episode item, and both switching_field values behave the
 * same.
 */
package live.playerpro.ui.phone.screens.series

import live.playerpro.model.Episode

class PortraitEpisodeChange(
    @JvmField val onEpisodeChange: (Any?) -> Unit,
    @JvmField val episode: Episode,
    @JvmField val switching_field: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        if (switching_field == 0) {
            onEpisodeChange.invoke(episode.num)
            return Unit
        }
        onEpisodeChange.invoke(episode.num)
        return Unit
    }
}
