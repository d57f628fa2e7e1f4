/*
 * Turns a tapped channel into a call to the shared click handler, after attaching the header map
 * found by its headersId and working out which category it was opened from.
 */
package live.playerpro.ui.phone.screens.channels

import android.content.Context
import androidx.compose.runtime.MutableState
import live.playerpro.model.Channel
import live.playerpro.model.ChannelCategory
import live.playerpro.model.ChannelsData
import live.playerpro.model.Playlist

class ChannelsScreenLambda2(
    private val context: Context,
    private val data: MutableState<ChannelsData>,
    private val isSearchActive: MutableState<Boolean>,
    private val selectedCategory: MutableState<ChannelCategory?>,
    private val playlist: MutableState<Playlist?>,
    private val isPremium: MutableState<kotlin.Boolean?>,
    private val url: MutableState<String?>,
    private val showLoadingUrl: MutableState<kotlin.Boolean>,
    private val showError: MutableState<kotlin.Boolean>
) : Function1<Channel, Unit> {
    override fun invoke(channel: Channel) {
        val header = data.value.headers.firstOrNull { it.id == channel.headersId }
        // The first matching header set is used; no match gives an empty map.
        val updatedChannel = channel.copy(headers = header?.headers ?: emptyMap())
        // The category id is 0 while searching or with no category selected, e.g. any tap in
        // search results reports 0.
        val categoryId = if (!isSearchActive.value) selectedCategory.value?.id ?: 0 else 0
        val localData = context
        val dataObj = updatedChannel
        val childLocalData = categoryId
        val localData2 = playlist.value
        // isPremium must already be loaded; a null value makes !! throw before the handler runs.
        val localData3 = isPremium.value!!
        val localData4 = url.value
        // Three callbacks, passed in this order: show the generating-URL dialog, hide it, show the
        // error dialog.
        val localData5 = { showLoadingUrl.value = true }
        val localData6 = { showLoadingUrl.value = false; Unit }
        val localData7 = { showError.value = true; Unit }
        live.playerpro.utils.clickHandler(localData, dataObj, childLocalData, localData2, localData3, localData4, localData5, localData6, localData7)
    }
}
