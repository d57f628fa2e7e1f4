package live.playerpro.ui.phone.screens.premium

import androidx.compose.runtime.MutableState

import live.playerpro.ui.phone.screens.player.PortraitLambda1
import live.playerpro.viewmodel.AuthViewModel

// Logs in as soon as a complete six-character code has been entered.
fun submitLoginCode(
  authManager: AuthViewModel,
  code: MutableState<String>,
  error: MutableState<Any?>,
  onSuccess: () -> Unit,
) {
  // Codes of any other length send no request and leave error untouched.
  if (code.value.length == 6) {
    val codeValue: String = code.value
    // PortraitLambda1 receives the error state, and LoginFormLambda7 runs onSuccess.
    authManager.loginByCode(codeValue, { PortraitLambda1(error, 17)() }, LoginFormLambda7(onSuccess, 1))
  }
}
