/*
 * Packs several captured calls into one Function2 whose invoke branches on classId. For ids 0 to
 * 4, 6 and any other value, invoke casts its first argument to ComposerImpl and calls a composable
 * with first, second and third plus fixed changed flags; id 5 instead takes a Channel and a
 * category and acts on captured states. The secondary constructors build the id 0 and id 5 forms,
 * and invoke returns Unit for every id.
 */
package live.playerpro

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import coil.util.AddPlaylistModal
import coil.util.SquareButton

import kotlin.text.BugReportDialog

import live.playerpro.model.Channel
import live.playerpro.model.ChannelCategory
import live.playerpro.model.Episode
import live.playerpro.model.Link
import live.playerpro.model.Playlist
import live.playerpro.ui.phone.screens.links.LinksModalLambda1
import live.playerpro.ui.phone.screens.links.LinksModalLambda2
import live.playerpro.ui.tv.composables.ButtonsLambda0
import live.playerpro.ui.tv.screens.playlists.PlaylistsScreenLambda4
import live.playerpro.util.ads.AdsManager
import live.playerpro.viewmodel.AddPlaylistViewModel
import live.playerpro.viewmodel.AuthViewModel
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.ConfigViewModel
import live.playerpro.viewmodel.MoviesViewModel
import live.playerpro.viewmodel.PlaylistsViewModel
import live.playerpro.viewmodel.SeriesViewModel

import okhttp3.Headers

import okio.EpisodesItem

// Shared implementation of several two-argument lambdas; classId selects which one runs.
class MainActivityLambda1(
    marker: Int,
    val classId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Id 0 form: only the activity, authViewModel and adsManager are stored, in the order PLProApp
     * takes them in invoke.
     */
    constructor(
        activity: MainActivity,
        playlistsViewModel: PlaylistsViewModel,
        authViewModel: AuthViewModel,
        adsManager: AdsManager,
        configViewModel: ConfigViewModel,
        changed: Int
    ) : this(0, 0, activity, authViewModel, adsManager)

    /**
     * Id 5 form: the callback, the category state and the Boolean state become first, second and
     * third.
     */
    constructor(
        callback: ButtonsLambda0,
        categoryState: MutableState<*>,
        flagState: MutableState<*>
    ) : this(0, 5, callback, categoryState, flagState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            // Id 0 re-runs PLProApp with p1 as the composer; no composable branch reads p2.
            0 -> (first as MainActivity).PLProApp(
                second as AuthViewModel,
                third as AdsManager,
                p1 as ComposerImpl,
                updateChangedFlags(33345)
            )
            1 -> kotlin.io.Link(
                first as Link,
                second as LinksModalLambda1,
                third as LinksModalLambda2,
                p1 as ComposerImpl,
                updateChangedFlags(9)
            )
            2 -> BugReportDialog(
                first as Modifier,
                second as Function1<String, Unit>,
                third as Function0<Unit>,
                p1 as ComposerImpl,
                updateChangedFlags(385)
            )
            3 -> AddPlaylistModal(
                first as AddPlaylistViewModel,
                second as Playlist?,
                third as PlaylistsScreenLambda4,
                p1 as ComposerImpl,
                updateChangedFlags(1)
            )
            4 -> SquareButton(
                first as Modifier.Companion,
                second as ImageVector,
                third as Function0<Unit>,
                p1 as ComposerImpl,
                updateChangedFlags(385)
            )
            // Id 5 writes the category into the state before calling the callback. Example: p1 a
            // Channel and p2 null set the state to null, then the callback gets that channel and
            // the current Boolean.
            5 -> {
                val channel = p1 as Channel
                val category = p2 as ChannelCategory?
                (second as MutableState<ChannelCategory?>).value = category
                val value = (third as MutableState<Boolean>).value
                (first as ButtonsLambda0).invoke(channel, value)
            }
            // Id 6 calls Headers.Companion.SearchScreen with the three view models; ids above 6
            // and negative ones fall through to EpisodesItem.
            6 -> Headers.Companion.SearchScreen(
                first as ChannelsViewModel,
                second as MoviesViewModel,
                third as SeriesViewModel,
                p1 as ComposerImpl,
                updateChangedFlags(1)
            )
            else -> EpisodesItem(
                first as Episode,
                second as Modifier,
                third as Function0<Unit>,
                p1 as ComposerImpl,
                updateChangedFlags(1)
            )
        }
        // Every branch ends here, so callers always receive Unit, including for id 5.
        return Unit
    }
}
