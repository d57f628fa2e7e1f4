/*
 * Returns the channel results item. It reads searchQuery, itemList and playlist only when it
 * composes, so Tv always receives their latest values along with playlistId and resultsFr.
 */
package live.playerpro.ui.tv.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import live.playerpro.model.Channel
import live.playerpro.model.Playlist

internal fun SearchScreenTvResultsItem(
    playlistId: Int,
    resultsFr: FocusRequester,
    searchQuery: MutableState<String>,
    itemList: MutableState<List<Channel>>,
    playlist: MutableState<Playlist>,
): @Composable LazyItemScope.() -> Unit = {
        Tv(searchQuery.value,itemList.value,playlistId,playlist.value,resultsFr)
}
