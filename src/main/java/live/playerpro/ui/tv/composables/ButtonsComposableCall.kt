/*
 * Stores a numeric case and four captured values. When invoked with two arguments, it dispatches
 * to one composable or click handler chosen by that case. Each constructor decides which slot
 * holds which value, and invoke later casts the slots back to the types its branch expects, so the
 * constructor and classId must agree. Most branches treat the first argument as the ComposerImpl
 * and pass a fixed value through AnchoredGroupPath.updateChangedFlags. Case 9 instead reads a
 * media item and a boolean. Every branch returns Unit.
 */
package live.playerpro.ui.tv.composables

import android.content.Context
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import coil.size.Dimension
import coil.util._Bitmaps
import com.ogury.ad.`OguryBidTokenProvider$$ExternalSyntheticLambda1`
import com.ogury.ad.internal.`g4$$ExternalSyntheticLambda2`
import kotlin.UnsignedKt
import kotlin.io.CloseableKt
import kotlin.text.RegexKt
import kotlin.text.UStringsKt
import live.playerpro.AppCallback
import live.playerpro.model.Channel
import live.playerpro.model.ChannelCategory
import live.playerpro.model.MediaPlayable
import live.playerpro.model.Playlist
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.phone.screens.playlists.PlaylistsScreenCallback
import live.playerpro.ui.tv.screens.channels.ChannelListCallback
import live.playerpro.ui.tv.screens.playlists.PlaylistsBodyCallback
import live.playerpro.viewmodel.ConfigViewModel
import live.playerpro.viewmodel.PlayerViewModel

/** Runs one of several composables, picked by [classId], with four captured values. */
@Suppress("UNCHECKED_CAST")
class ButtonsComposableCall : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 10 each have their own branch, and any other value
     * falls through to the UStringsKt.Body call.
     */
    val classId: Int
    /**
     * The four slots are untyped, and their meaning depends on classId. For case 10, first is the
     * Modifier.Companion and second the Playlist; for case 5, second holds the ImageVector and
     * third the String.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(playlist: Playlist, companion: Modifier.Companion, function0: Function0<Unit>, bodyCallback: PlaylistsBodyCallback, flags: Int) {
        // Fixes case 10. The playlist goes into second and the modifier into first, matching the
        // order in which the case 10 branch reads them back.
        this.classId = 10
        this.second = playlist
        this.first = companion
        this.third = function0
        this.fourth = bodyCallback
    }

    /**
     * General form: the caller supplies classId, so it must place values in the slots in the order
     * that branch casts them, or invoke fails with a ClassCastException.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Function<*>, flags: Int, classId: Int) {
        this.classId = classId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Case 5 stores the string in third and the icon in second, the reverse of the parameter
     * order. The case 5 branch swaps them back when calling SquareTextButton.
     */
    constructor(modifier: Modifier, str: String, imageVector: ImageVector, function0: Function0<Unit>, flags: Int) {
        this.classId = 5
        this.first = modifier
        this.third = str
        this.second = imageVector
        this.fourth = function0
    }

    /**
     * Case 9 keeps the MutableState objects themselves rather than their values, so the branch
     * reads userCodeState when invoked and sees its latest value.
     */
    constructor(context: Context, userCodeState: MutableState<*>, playerViewModel: PlayerViewModel, mediaState: MutableState<*>) {
        this.classId = 9
        this.first = context
        this.second = userCodeState
        this.third = playerViewModel
        this.fourth = mediaState
    }

    /**
     * For composable cases obj must be the ComposerImpl and obj2 is ignored. Passing any other
     * object makes the cast fail.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (this.classId) {
            0 -> {
                val composerImpl = obj as ComposerImpl
                _Bitmaps.WatchButton(this.first as Modifier.Companion, this.second as ImageVector, this.third as String, this.fourth as AppCallback, composerImpl, AnchoredGroupPath.updateChangedFlags(3073))
                return Unit
            }
            1 -> {
                val composerImpl2 = obj as ComposerImpl
                _Bitmaps.NavigationDrawer(this.first as Modifier.Companion, this.second as ConfigViewModel, this.third as Playlist?, this.fourth as ComposableLambdaImpl, composerImpl2, AnchoredGroupPath.updateChangedFlags(3073))
                return Unit
            }
            2 -> {
                val composerImpl3 = obj as ComposerImpl
                // The value given to updateChangedFlags differs by case (3073, 385, 3465, 1, 3457)
                // and is fixed per branch, not taken from the caller.
                CloseableKt.CategoriesDropDown(this.first as Modifier.Companion, this.second as List<ChannelCategory>, this.third as Function0<Unit>, this.fourth as Function1<Any?, Unit>, composerImpl3, AnchoredGroupPath.updateChangedFlags(385))
                return Unit
            }
            3 -> {
                val composerImpl4 = obj as ComposerImpl
                CloseableKt.AudioTracksDialog(this.first as ArrayList<*>, this.second as Modifier, this.third as Function0<Unit>, this.fourth as Function1<Any?, Unit>, composerImpl4, AnchoredGroupPath.updateChangedFlags(3465))
                return Unit
            }
            4 -> {
                val composerImpl5 = obj as ComposerImpl
                UnsignedKt.PlaylistItem(this.first as Playlist, this.second as PlaylistsScreenCallback, this.third as PlaylistsScreenCallback, this.fourth as PlaylistsBodyCallback, composerImpl5, AnchoredGroupPath.updateChangedFlags(1))
                return Unit
            }
            5 -> {
                val composerImpl6 = obj as ComposerImpl
                _Bitmaps.SquareTextButton(this.first as Modifier, this.third as String, this.second as ImageVector, this.fourth as Function0<Unit>, composerImpl6, AnchoredGroupPath.updateChangedFlags(3073))
                return Unit
            }
            6 -> {
                val composerImpl7 = obj as ComposerImpl
                UnsignedKt.HomeBar(this.first as Modifier, this.second as Screens, this.third as List<Screens>, this.fourth as Function1<Any?, Unit>, composerImpl7, AnchoredGroupPath.updateChangedFlags(385))
                return Unit
            }
            7 -> {
                val composerImpl8 = obj as ComposerImpl
                CloseableKt.CategoryList(this.first as Modifier, this.second as List<ChannelCategory>, this.third as ChannelCategory?, this.fourth as Function1<Any?, Unit>, composerImpl8, AnchoredGroupPath.updateChangedFlags(1))
                return Unit
            }
            8 -> {
                val composerImpl9 = obj as ComposerImpl
                Dimension.ChannelsGrid(this.first as Modifier, this.second as List<Channel>, this.third as ChannelCategory?, this.fourth as `OguryBidTokenProvider$$ExternalSyntheticLambda1`, composerImpl9, AnchoredGroupPath.updateChangedFlags(385))
                return Unit
            }
            // Unlike the other cases, this one acts as a callback taking a media item and a
            // boolean rather than a composer. The item must be a Channel, since it is cast again
            // when passed on.
            9 -> {
                val mediaPlayable = obj as MediaPlayable
                val booleanValue = obj2 as Boolean
                // Reads the user code state's current value as a nullable String and passes the
                // shared CloseableKt.playlist. The boolean, view model, item and mediaState are
                // wrapped in a ChannelListCallback, and a separate AppCallback(15) instance is
                // created for each of the other two callback positions.
                RegexKt.`clickHandler$default`(this.first as Context, mediaPlayable as Channel, 0, CloseableKt.playlist, false, (this.second as MutableState<*>).value as String?, AppCallback(15), ChannelListCallback(booleanValue, this.third as PlayerViewModel, mediaPlayable, this.fourth as MutableState<*>), AppCallback(15), 32)
                return Unit
            }
            10 -> {
                val composerImpl10 = obj as ComposerImpl
                // Reads second before first, undoing the slot order chosen by the case 10
                // constructor.
                CloseableKt.PlaylistsItem(this.second as Playlist, this.first as Modifier.Companion, this.third as Function0<Unit>, this.fourth as PlaylistsBodyCallback, composerImpl10, AnchoredGroupPath.updateChangedFlags(1))
                return Unit
            }
            else -> {
                // Reached for classId 11 or any other value not listed above. It expects a
                // playlist list, a g4$$ExternalSyntheticLambda2 and two actions in the four slots.
                val composerImpl11 = obj as ComposerImpl
                UStringsKt.Body(this.first as List<Playlist>, this.second as `g4$$ExternalSyntheticLambda2`, this.third as Function0<Unit>, this.fourth as Function0<Unit>, composerImpl11, AnchoredGroupPath.updateChangedFlags(3457))
                return Unit
            }
        }
    }
}
