/*
 * Returns a composable lambda that dispatches on classId to one of four UIs and casts the untyped
 * first to fourth arguments to what that UI takes. 0 is the Tv results row, 1 a DeviceItem, 2 a
 * LinksDialog and any other value an AnimationBox. The casts run only when the lambda composes, so
 * arguments passed in the wrong order surface then as a ClassCastException.
 */
package live.playerpro.ui.tv.screens.search

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import coil.DeviceItem
import coil.LinksDialog
import kotlin.text.AnimationBox
import live.playerpro.model.Channel
import live.playerpro.model.Link
import live.playerpro.model.Playlist
import live.playerpro.player.dlna.model.Device
import live.playerpro.viewmodel.LinksViewModel

internal fun SearchScreenComposableHost(
    classId: Int,
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    playlistId: Int,
): @Composable () -> Unit = {
        if (classId == 0) Tv(first as String,second as List<Channel>,playlistId,third as Playlist,fourth as FocusRequester)
                else if (classId == 1) DeviceItem(first as Device,second as () -> Unit,third as ImageVector,fourth as () -> Unit)
                                else if (classId == 2) LinksDialog(playlistId,first as LinksViewModel,second as Modifier,third as () -> Unit,fourth as (Link) -> Unit)
                                                else AnimationBox(first as LazyItemScope,second as EnterTransition,third as ExitTransition,fourth as @Composable () -> Unit)
}
