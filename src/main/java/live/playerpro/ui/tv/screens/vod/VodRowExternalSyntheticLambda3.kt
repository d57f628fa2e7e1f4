/*
 * Focus handlers that write whether a node or any of its children holds focus into a Boolean
 * state, and then call a callback while focus is held. The constructor used fixes the variant. The
 * (state, onFocus) constructor takes a non-null callback and sets classId 0, while the (onFocus,
 * state) constructor accepts null and sets classId 1, in which case only the state is updated.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package live.playerpro.ui.tv.screens.vod

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusStateImpl

/**
 * Focus-change handlers; [`$r8$classId`] selects which one runs.
 */
class VodRowExternalSyntheticLambda3 : Function1<Any?, Any?> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: MutableState<*>
    /**
     * Nullable to suit the second constructor; branch 0 still relies on it being set.
     */
    @JvmField val `f$1`: Function0<*>?

    constructor(state: MutableState<*>, onFocus: Function0<*>) {
        `$r8$classId` = 0
        `f$0` = state
        `f$1` = onFocus
    }

    constructor(onFocus: Function0<*>?, state: MutableState<*>) {
        `$r8$classId` = 1
        `f$1` = onFocus
        `f$0` = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        val classId = `$r8$classId`
        val focusState = input as FocusStateImpl
        when (classId) {
            0 -> {
                val isFocused = `f$0` as MutableState<Boolean>
                // Branch 0 can only come from the first constructor, whose callback parameter is
                // non-null, so this assertion holds for instances built here.
                val onFocus = `f$1`!!
                isFocused.value = focusState.isFocused || focusState.hasFocus
                if (focusState.isFocused || focusState.hasFocus) {
                    onFocus.invoke()
                }
                return Unit
            }
            else -> {
                val focused = `f$0` as MutableState<Boolean>
                focused.value = focusState.isFocused || focusState.hasFocus
                // Reads back the value just written, so the callback fires on the same condition
                // as branch 0, and only when a callback was given.
                if (focused.value) {
                    val onFocus = `f$1`
                    if (onFocus != null) {
                        onFocus.invoke()
                    }
                }
                return Unit
            }
        }
    }
}
