/*
 * Ties the software keyboard to focus: given a focus state, it shows the keyboard on gaining focus
 * and hides it on losing focus. A null controller makes both no-ops.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package live.playerpro.ui.phone.composables

import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.platform.SoftwareKeyboardController

class MoviesTopBarFocusListener(
    private val controller: SoftwareKeyboardController?,
    private val classId: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val it = p1 as FocusStateImpl
        when (classId) {
            else -> {
                if (it.isFocused) {
                    controller?.show()
                } else {
                    controller?.hide()
                }
                return Unit
            }
        }
    }
}
