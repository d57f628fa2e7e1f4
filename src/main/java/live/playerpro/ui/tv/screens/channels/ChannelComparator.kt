/*
 * Orders channels for sorting: a classId of 0 sorts by name ascending, and any other value sorts
 * by popularity, highest first.
 */
package live.playerpro.ui.tv.screens.channels

import java.util.Comparator
import live.playerpro.model.Channel

class ChannelComparator(private val classId: Int) : Comparator<Channel> {
    override fun compare(channel1: Channel, channel2: Channel): Int {
        return when (classId) {
            0 -> compareValues(channel1.name, channel2.name)
            else -> compareValues(channel2.popularity, channel1.popularity)
        }
    }
}
