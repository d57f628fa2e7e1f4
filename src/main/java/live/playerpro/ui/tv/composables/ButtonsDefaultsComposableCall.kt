/*
 * Holds a classId, three untyped slots, an action and two ints, and on invoke calls one of four
 * composables with the first argument as its composer. Each constructor sets classId itself and
 * places values in the slots so that its branch can cast them back. The two ints supply the
 * changed flags and a trailing int. Whichever int goes through
 * AnchoredGroupPath.updateChangedFlags is first ORed with 1.
 */
package live.playerpro.ui.tv.composables

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import coil.size.Dimension
import coil.util._Bitmaps
import live.playerpro.model.Channel
import live.playerpro.model.Movie
import live.playerpro.model.TMDBMovie
import live.playerpro.viewmodel.MovieDetailsViewModel

/** Runs one of several composables, picked by [classId], with captured values and two int arguments. */
@Suppress("UNCHECKED_CAST")
class ButtonsDefaultsComposableCall : Function2<Any?, Any?, Any?> {
    /**
     * Only 0, 1 and 2 have their own branch. Case 3, set by the constructor taking two actions,
     * reaches the else branch.
     */
    val classId: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val action: Function0<Unit>
    /**
     * For cases 0, 1 and 3, firstInt becomes the changed flags and secondInt is passed as a
     * separate trailing argument. Case 2 instead passes firstInt as an ordinary argument to
     * Landscape and uses secondInt for the flags.
     */
    val firstInt: Int
    val secondInt: Int

    constructor(str: String, imageVector: ImageVector?, modifier: Modifier?, function0: Function0<Unit>, i: Int, i9: Int) {
        this.classId = 0
        this.first = str
        this.second = imageVector
        this.third = modifier
        this.action = function0
        this.firstInt = i
        this.secondInt = i9
    }

    /**
     * Case 3 puts its second action in first and its first action in action. The else branch
     * passes action before first, so ActionButton receives them in parameter order.
     */
    constructor(modifier: Modifier?, imageVector: ImageVector, function0: Function0<Unit>, function02: Function0<Unit>, i: Int, i9: Int) {
        this.classId = 3
        this.third = modifier
        this.second = imageVector
        this.action = function0
        this.first = function02
        this.firstInt = i
        this.secondInt = i9
    }

    /**
     * Case 1 stores the channel in first and the modifier in third. Its branch passes third first,
     * restoring the parameter order for ChannelItemMenu.
     */
    constructor(modifier: Modifier?, channel: Channel, function1: Function1<Any?, Unit>, function0: Function0<Unit>, i: Int, i9: Int) {
        this.classId = 1
        this.third = modifier
        this.first = channel
        this.second = function1
        this.action = function0
        this.firstInt = i
        this.secondInt = i9
    }

    constructor(movie: Movie, tmdbMovie: TMDBMovie?, i: Int, movieDetailsViewModel: MovieDetailsViewModel, function0: Function0<Unit>, i9: Int) {
        this.classId = 2
        this.first = movie
        this.second = tmdbMovie
        this.firstInt = i
        this.third = movieDetailsViewModel
        this.action = function0
        this.secondInt = i9
    }

    /**
     * obj must be the ComposerImpl, and obj2 is ignored in every branch.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (this.classId) {
            0 -> {
                val composerImpl = obj as ComposerImpl
                _Bitmaps.PrimaryButton(this.first as String, this.second as ImageVector?, this.third as Modifier?, this.action, composerImpl, AnchoredGroupPath.updateChangedFlags(this.firstInt or 1), this.secondInt)
                return Unit
            }
            1 -> {
                val composerImpl2 = obj as ComposerImpl
                _Bitmaps.ChannelItemMenu(this.third as Modifier?, this.first as Channel, this.second as Function1<Any?, Unit>, this.action, composerImpl2, AnchoredGroupPath.updateChangedFlags(this.firstInt or 1), this.secondInt)
                return Unit
            }
            2 -> {
                val composerImpl3 = obj as ComposerImpl
                // Here the ORed value comes from secondInt; for example, secondInt 6 becomes 7
                // before updateChangedFlags.
                Dimension.Landscape(this.first as Movie, this.second as TMDBMovie?, this.firstInt, this.third as MovieDetailsViewModel, this.action, composerImpl3, AnchoredGroupPath.updateChangedFlags(this.secondInt or 1))
                return Unit
            }
            else -> {
                val composerImpl4 = obj as ComposerImpl
                val modifier = this.third as Modifier?
                val imageVector = this.second as ImageVector
                val function0 = this.first as Function0<Unit>
                _Bitmaps.ActionButton(modifier, imageVector, this.action, function0, composerImpl4, AnchoredGroupPath.updateChangedFlags(this.firstInt or 1), this.secondInt)
                return Unit
            }
        }
    }
}
