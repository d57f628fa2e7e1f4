/*
 * Toggles a channel's favorite state by reporting the opposite of its current flag to
 * onFavoriteChange.
 */
package live.playerpro.ui.phone.screens.channels

import live.playerpro.model.Channel

class ChannelsGridToggleFavoriteLambda(
    val onFavoriteChange: (Channel, Boolean) -> Unit,
    val item: Channel,
    val classId: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                val channel = item
                // The flag is read when the callback runs, so a channel whose favorite is true is
                // reported as false.
                onFavoriteChange.invoke(channel, !channel.favorite)
                return Unit
            }
            else -> {
                val channel = item
                onFavoriteChange.invoke(channel, !channel.favorite)
                return Unit
            }
        }
    }
}
