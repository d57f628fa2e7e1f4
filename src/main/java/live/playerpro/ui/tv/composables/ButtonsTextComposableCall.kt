/*
 * Keeps a modifier, a text and a click action, and when invoked with a composer as its first
 * argument, draws either a secondary button or a back top bar depending on which constructor built
 * it.
 */
package live.playerpro.ui.tv.composables

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import coil.util._Bitmaps
import kotlin.text.UStringsKt

/** Runs a text composable, picked by [classId], with a modifier, a text and a click action. */
class ButtonsTextComposableCall : Function2<Any?, Any?, Any?> {
    val classId: Int
    val text: String
    val modifier: Modifier.Companion
    val action: Function0<Unit>

    /**
     * Taking the modifier first selects case 1, the BackTopBar branch, while the other
     * constructor, taking the text first, selects case 0, SecondaryButton.
     */
    constructor(companion: Modifier.Companion, str: String, function0: Function0<Unit>, flags: Int) {
        this.classId = 1
        this.modifier = companion
        this.text = str
        this.action = function0
    }

    constructor(str: String, companion: Modifier.Companion, function0: Function0<Unit>, flags: Int) {
        this.classId = 0
        this.text = str
        this.modifier = companion
        this.action = function0
    }

    /**
     * obj must be the ComposerImpl; obj2 is not read.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (this.classId) {
            0 -> {
                val composerImpl = obj as ComposerImpl
                val str = this.text
                val function0 = this.action
                // Both calls take the flags and composer before the modifier, text and action, and
                // the flags are always updateChangedFlags(1).
                _Bitmaps.SecondaryButton(AnchoredGroupPath.updateChangedFlags(1), composerImpl, this.modifier, str, function0)
                return Unit
            }
            else -> {
                val composerImpl2 = obj as ComposerImpl
                val str2 = this.text
                val function02 = this.action
                UStringsKt.BackTopBar(AnchoredGroupPath.updateChangedFlags(1), composerImpl2, this.modifier, str2, function02)
                return Unit
            }
        }
    }
}
