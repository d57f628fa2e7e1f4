package live.playerpro.viewmodel

import androidx.compose.foundation.text.KeyboardActionRunner
import androidx.compose.ui.focus.FocusStateImpl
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
        p1 as AuthResult
        val onSuccess = callback!!
        onSuccess()
      }
      1 -> {
        p1 as Boolean
        callback!!.invoke()
      }
      2 -> {
        p1 as KeyboardActionRunner
        callback?.invoke()
      }
      else -> {
        val state = p1 as FocusStateImpl
        val onFocus = callback!!
        if (state.isFocused) {
          onFocus()
        }
      }
    }
  }
}
