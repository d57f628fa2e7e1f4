/*
 * Wraps a no-argument callback as a one-argument function. classId picks the expected argument
 * type: 0 is AuthResult, 1 is Boolean, 2 is KeyboardActionScope, and any other value is
 * FocusState.
 */
package live.playerpro.viewmodel

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusState
import com.google.firebase.auth.AuthResult

/**
 * Shared one-argument callback; [classId] selects which kind of event is handled.
 */
class AuthViewModelCallback(
  private val callback: (() -> Unit)?,
  private val classId: Int
) : (Any?) -> Unit {

  override fun invoke(p1: Any?) {
    when(classId) {
      0 -> {
        // A wrong argument type throws ClassCastException. In cases 0 to 2 the cast value itself
        // is never read.
        p1 as AuthResult
        val onSuccess = callback!!
        onSuccess()
      }
      1 -> {
        p1 as Boolean
        callback!!.invoke()
      }
      2 -> {
        p1 as KeyboardActionScope
        // Only this case allows a null callback. The other cases throw through !! when the
        // callback is null.
        callback?.invoke()
      }
      else -> {
        val state = p1 as FocusState
        val onFocus = callback!!
        if (state.isFocused) {
          onFocus()
        }
      }
    }
  }
}
