package live.playerpro.ui.tv.screens.premium

import androidx.compose.runtime.State

import live.playerpro.viewmodel.AuthViewModel

/**
 * Codes of any other length do nothing, and no error is reported.
 */
internal fun loginPremiumByCode(
    authManager: AuthViewModel,
    code: State<String>,
) {
    // Logs in once the full six-character code has been entered
    if (code.value.length == 6) {
        authManager.loginByCode(
            code.value,
            {},
            {}
        )
    }
}
