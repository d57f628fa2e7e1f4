package live.playerpro.ui.tv.screens.premium

import androidx.compose.runtime.State

import live.playerpro.AppLambda0
import live.playerpro.util.net.RequesterLambda0
import live.playerpro.viewmodel.AuthViewModel

/**
 * Codes of any other length do nothing, and no error is reported.
 */
private fun loginPremiumByCode(
    authManager: AuthViewModel,
    code: State<String>,
) {
    // Logs in once the full six-character code has been entered
    if (code.value.length == 6) {
        authManager.loginByCode(
            code.value,
            AppLambda0(15),
            RequesterLambda0(20)
        )
    }
}
