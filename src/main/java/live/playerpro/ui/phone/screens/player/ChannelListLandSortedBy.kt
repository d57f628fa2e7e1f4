/*
 * Comparators for channels: ascending by name, and descending by popularity.
 */
package live.playerpro.ui.phone.screens.player

import live.playerpro.model.Channel

class ChannelListLandSortedBy : Comparator<Channel> {
    override fun compare(left: Channel?, right: Channel?): Int {
        // A null channel throws NullPointerException via !!.
        return compareValues(left!!.name, right!!.name)
    }
}

// Most popular channels first.
class ChannelListLandSortedByPopularity : Comparator<Channel> {
    override fun compare(left: Channel?, right: Channel?): Int {
        // The arguments are swapped, so a popularity of 10 sorts before 3.
        return compareValues(right!!.popularity, left!!.popularity)
    }
}
