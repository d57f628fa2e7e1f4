/*
 * Works as a function object that takes a ComposerImpl and an int, then reruns one of six screen
 * composables with the stored ConfigViewModel and composer. classId is fixed at construction and
 * picks the composable on every call.
 */
package live.playerpro.ui.phone.screens.premium

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags

import coil.size.Dimension
import coil.util._Bitmaps

import kotlin.ResultKt
import kotlin.text.RegexKt

import live.playerpro.viewmodel.ConfigViewModel

// Recomposition callback: classId selects which screen composable is invoked again
class SuspendedComposableAction(
    private val model: ConfigViewModel,
    unused: Int,
    private val classId: Int
) : (ComposerImpl, Int) -> Unit {
    /**
     * The changed argument is ignored. Every branch instead passes the flags from
     * updateChangedFlags(1), along with the same model and composer.
     */
    override fun invoke(impl: ComposerImpl, changed: Int) {
        val i = classId
        when (i) {
            0 -> { val updateChangedFlags = updateChangedFlags(1)
            ResultKt.Suspended(model, impl, updateChangedFlags) }
            1 -> { val updateChangedFlags = updateChangedFlags(1)
            RegexKt.BecomePremium(model, impl, updateChangedFlags) }
            2 -> { val updateChangedFlags = updateChangedFlags(1)
            _Bitmaps.PremiumScreen(model, impl, updateChangedFlags) }
            3 -> { val updateChangedFlags = updateChangedFlags(1)
            Dimension.PremiumScreen(model, impl, updateChangedFlags) }
            4 -> { val updateChangedFlags = updateChangedFlags(1)
            Dimension.Expired(model, impl, updateChangedFlags) }
            else -> { val updateChangedFlags = updateChangedFlags(1)
            // Any classId outside 0 to 4, including negatives, falls through to
            // Dimension.Suspended.
            Dimension.Suspended(model, impl, updateChangedFlags) }
        }
    }
}
