/*
 * Captures the auth view model, form states and a success callback, and on each call passes all
 * six unchanged to LoginForm$login.
 */
package live.playerpro.ui.phone.screens.premium

import androidx.compose.runtime.MutableState

import com.ogury.ad.internal.`j2$$ExternalSyntheticLambda0`

import kotlin.text.UStringsKt

import live.playerpro.viewmodel.AuthViewModel

class LoginFormLoginLambda(
  private val model: AuthViewModel,
  private val email: MutableState<String>,
  private val emailError: MutableState<Boolean>,
  private val password: MutableState<String>,
  private val error: MutableState<Int?>,
  private val onSuccess: `j2$$ExternalSyntheticLambda0`,
) : Function0<Unit> {
  public override fun invoke(): Unit {
    var error: MutableState<Int?> = this.error
    var onSuccess: `j2$$ExternalSyntheticLambda0` = this.onSuccess
    // States go by reference, so the callee reads the field values current at call time.
    UStringsKt.`LoginForm$login`(model, email, emailError, password, error, onSuccess)
  }
}
