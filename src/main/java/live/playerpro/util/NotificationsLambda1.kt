/*
 * Applies one of several updates to a shared MutableState from a single argument, with the body
 * chosen by the id fixed at construction. Ids 0 and 4 to 6 set Boolean flags, id 1 and the
 * fallback copy the focus state, and ids 2 and 3 append case-converted text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package live.playerpro.util

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusStateImpl
import java.util.Locale

// Shared one-argument lambda writing into [state]; [$id] selects which body runs.
class NotificationsLambda1(
        private val state: MutableState<Any?>,
        private val `$id`: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (`$id`) {
            // Show the dialog when the permission was not granted.
            0 -> if (!(p1 as Boolean)) {
                state.value = true
            }
            1 -> state.value = (p1 as FocusStateImpl).isFocused
            2 -> {
                val text = p1 as String
                // Locale.ROOT keeps the case mapping independent of the device language, so "i"
                // becomes "I" even under a Turkish locale.
                state.value = (state.value as String?) + text.uppercase(Locale.ROOT)
            }
            3 -> {
                val text = p1 as String
                state.value = (state.value as String?) + text.lowercase(Locale.ROOT)
            }
            4 -> state.value = p1 as Boolean
            5 -> state.value = p1 as Boolean
            6 -> state.value = p1 as Boolean
            else -> state.value = (p1 as FocusStateImpl).isFocused
        }
    }
}
