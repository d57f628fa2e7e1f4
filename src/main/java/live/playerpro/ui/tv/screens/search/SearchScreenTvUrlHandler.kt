/*
 * Launches the player for a channel with a different stream URL. The channel is copied with url
 * replaced, its other fields are kept, and it plays under playlistId.
 */
package live.playerpro.ui.tv.screens.search

import android.content.Context
import live.playerpro.PlayerActivity
import live.playerpro.model.Channel

internal class SearchScreenTvUrlHandler(
    private val context: Context,
    private val item: Channel,
    private val playlistId: Int,
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        PlayerActivity.newInstance(context, item.copy(url = url),playlistId)
                            }
}
