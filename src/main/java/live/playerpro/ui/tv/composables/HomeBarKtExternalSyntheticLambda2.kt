/*
 * Writes one value into a single MutableState each time it is called with one argument, and always
 * returns Unit. The argument is cast to the type the chosen variant expects, so a value of the
 * wrong type throws ClassCastException. Most variants store the argument or a value derived from
 * it. Two variants change player tracks first, and one reads a list back out of the state to fill
 * a lazy grid instead of writing to it.
 */
package live.playerpro.ui.tv.composables

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusStateImpl
import androidx.media3.common.TrackSelectionOverride
import live.playerpro.model.Channel
import live.playerpro.model.ChannelCategory
import live.playerpro.model.PlaylistPages
import live.playerpro.model.Season
import live.playerpro.model.enums.SearchResultsOrder
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.phone.screens.movies.cast.`CastKt$Cast$1$invoke$lambda$3$lambda$2$$inlined$items$default$4`
import live.playerpro.ui.phone.screens.series.`PortraitKt$Portrait$lambda$11$lambda$2$$inlined$items$default$3`
import live.playerpro.util.player.PlayersManager
import live.playerpro.util.player.TrackAudioInfo
import live.playerpro.util.player.TrackVideoInfo
import java.util.Locale

// Several single-argument lambdas sharing one class; classId picks the body.
class HomeBarKtExternalSyntheticLambda2(val state: MutableState<Any?>, val classId: Int) : Function1<Any?, Any?> {

    /**
     * classId is fixed when the object is built, so one instance always runs the same branch; any
     * id outside 0 to 28 lands in the last branch.
     */
    override fun invoke(obj: Any?): Any? {
        when (classId) {
            0 -> {
                val focusState = obj as FocusStateImpl
                // Stores true when either isFocused or hasFocus is set; variant 21 stores only
                // isFocused and variant 25 only hasFocus.
                state.value = focusState.isFocused || focusState.hasFocus
                return Unit
            }
            1 -> {
                val text = obj as String
                state.value = text
                return Unit
            }
            2 -> {
                // The argument is never read, so a call always stores false; variant 6 likewise
                // always stores true.
                state.value = false
                return Unit
            }
            3 -> {
                val channel = obj as Channel
                state.value = channel
                return Unit
            }
            4 -> {
                val channel = obj as Channel
                state.value = channel
                return Unit
            }
            5 -> {
                val granted = obj as Boolean
                state.value = granted
                return Unit
            }
            6 -> {
                state.value = true
                return Unit
            }
            7 -> {
                val buffering = obj as Boolean
                state.value = buffering
                return Unit
            }
            8 -> {
                val trackVideoInfo = obj as TrackVideoInfo
                // Applies the chosen video track through PlayersManager before storing false; the
                // last branch repeats exactly these steps for unknown ids.
                PlayersManager.setVideoTrack(trackVideoInfo.group, trackVideoInfo.index)
                state.value = false
                return Unit
            }
            9 -> {
                val trackAudioInfo = obj as TrackAudioInfo
                val group = trackAudioInfo.group
                // Select the audio track on the primary player
                val player1 = PlayersManager.player1
                val exoPlayer = player1.exoPlayer
                // With no ExoPlayer on the primary player, no track is selected, yet the state is
                // still set to false below.
                if (exoPlayer != null) {
                    val builder = exoPlayer.trackSelectionParameters.buildUpon()
                    // setOverrideForType replaces any existing override of the same track type,
                    // and the new parameters take effect only once they are assigned back to the
                    // player.
                    builder.setOverrideForType(TrackSelectionOverride(group, trackAudioInfo.index))
                    exoPlayer.trackSelectionParameters = builder.build()
                }
                state.value = false
                return Unit
            }
            10 -> {
                val error = obj as String
                // An empty message becomes null, so the state holds either null or a non-empty
                // string: "" stores null and "Timeout" stores "Timeout". Variant 28 turns the same
                // input into a Boolean: "" gives false and any other string gives true.
                state.value = if (error.length == 0) null else error
                return Unit
            }
            11 -> {
                val category = obj as ChannelCategory
                state.value = category
                return Unit
            }
            12 -> {
                val pages = obj as PlaylistPages
                state.value = pages
                return Unit
            }
            13 -> {
                val pages = obj as PlaylistPages
                state.value = pages
                return Unit
            }
            14 -> {
                val pages = obj as PlaylistPages
                state.value = pages
                return Unit
            }
            15 -> {
                val code = obj as String
                // Locale.ROOT keeps the upper-casing independent of the device language; for
                // example, "ab12" is stored as "AB12".
                state.value = code.uppercase(Locale.ROOT)
                return Unit
            }
            16 -> {
                // A null argument is accepted and stored as null; variants 17, 23 and 24 behave
                // the same way.
                val season = obj as Season?
                state.value = season
                return Unit
            }
            17 -> {
                val season = obj as Season?
                state.value = season
                return Unit
            }
            18 -> {
                val text = obj as String
                state.value = text
                return Unit
            }
            19 -> {
                val order = obj as SearchResultsOrder
                state.value = order
                return Unit
            }
            20 -> {
                val order = obj as SearchResultsOrder
                state.value = order
                return Unit
            }
            21 -> {
                val focusState = obj as FocusStateImpl
                state.value = focusState.isFocused
                return Unit
            }
            22 -> {
                val screens = obj as Screens
                state.value = screens
                return Unit
            }
            23 -> {
                val background = obj as String?
                state.value = background
                return Unit
            }
            24 -> {
                val background = obj as String?
                state.value = background
                return Unit
            }
            25 -> {
                val focusState = obj as FocusStateImpl
                state.value = focusState.hasFocus
                return Unit
            }
            26 -> {
                val content = obj as LazyGridIntervalContent
                // Reads instead of writes: the state must already hold a List, or the non-null
                // assertion throws NullPointerException. size is read once here, so the grid
                // registers exactly that many items for this call.
                val list = (state.value as List<*>?)!!
                val size = list.size
                val contentType = `PortraitKt$Portrait$lambda$11$lambda$2$$inlined$items$default$3`(list, 27)
                val itemContent = `CastKt$Cast$1$invoke$lambda$3$lambda$2$$inlined$items$default$4`(list, 3)
                // Registers one item per element with no keys and passes the same list to the
                // content-type and item-content lambdas; a list of 5 gives grid indexes 0 to 4.
                content.items(size, null, null, contentType, ComposableLambdaImpl(699646206, true, itemContent))
                return Unit
            }
            27 -> {
                val seeking = obj as Boolean
                state.value = seeking
                return Unit
            }
            28 -> {
                val error = obj as String
                state.value = error.length > 0
                return Unit
            }
            else -> {
                val trackVideoInfo = obj as TrackVideoInfo
                PlayersManager.setVideoTrack(trackVideoInfo.group, trackVideoInfo.index)
                state.value = false
                return Unit
            }
        }
    }
}
