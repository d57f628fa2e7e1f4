/*
 * Compares channels for sorting, with the order fixed by the sortId given at construction.
 */
package live.playerpro.ui.tv.screens.player

import live.playerpro.model.Channel

internal class ChannelListDialogComparator(private val sortId: Int) : Comparator<Channel>
{
    /**
     * Both arguments are force-unwrapped, so a null channel throws NullPointerException.
     */
    override fun compare(p1: Channel?, p2: Channel?): Int
    {
            val r = when (sortId)
            {
                // 0 sorts by name, anything else by descending popularity
                0 -> compareValues(p1!!.name, p2!!.name)
                else -> compareValues(p2!!.popularity, p1!!.popularity)
            }; return r
    }
}
