package live.playerpro.ui.tv.screens.search

import android.content.Context
import androidx.compose.runtime.MutableState
import live.playerpro.utils.clickHandler
import live.playerpro.model.Channel
import live.playerpro.model.Playlist

internal class SearchScreenTvPlayAction(
    private val context: Context,
    private val item: Channel,
    private val playlist: Playlist,
    private val userCode: MutableState<String>,
    private val playlistId: Int,
) : Function0<Unit> {
    override fun invoke() {
        // The user code is read at click time. The no-op actions fill the unused callbacks;
        // clickHandler itself plays the channel with its stream URL.
        clickHandler(context,item,0,playlist,false,userCode.value,SearchScreenNoOpAction(2),SearchScreenNoOpAction(1),SearchScreenNoOpAction(3)
                        )
                            }
}
