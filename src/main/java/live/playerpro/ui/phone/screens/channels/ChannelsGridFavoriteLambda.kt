/*
 * Passes a new checked state for one channel card to onFavoriteChange, together with the channel
 * captured at construction.
 */
package live.playerpro.ui.phone.screens.channels

import live.playerpro.model.Channel

class ChannelsGridFavoriteLambda(
    val onFavoriteChange: (Channel, Boolean) -> Unit,
    val item: Channel,
    val classId: Int
) : (Any?) -> Any? {

    override fun invoke(checked: Any?): Any? {
        when (classId) {
            0 -> {
                // The argument must be a non-null Boolean; any other value throws
                // ClassCastException before the callback runs.
                val value = checked as Boolean
                onFavoriteChange.invoke(item, value)
                return Unit
            }
            else -> {
                val value = checked as Boolean
                onFavoriteChange.invoke(item, value)
                return Unit
            }
        }
    }
}
