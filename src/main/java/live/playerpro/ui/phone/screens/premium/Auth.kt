package live.playerpro.ui.phone.screens.premium

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import live.playerpro.util.ads.AdsManager
import live.playerpro.viewmodel.AuthViewModel

/**
 * At start, logs in again with the premium code stored by the last login; the ads stop only when
 * the login server accepts it.
 */
@Composable
fun Auth(authManager: AuthViewModel, adsManager: AdsManager) {
    val context = LocalContext.current
    LaunchedEffect(authManager) {
        val code = context.getSharedPreferences("plpro", Context.MODE_PRIVATE).getString("premium_code", null)
        if (code != null) {
            authManager.loginByCode(code, onFail = {}, onSuccess = { AuthViewModel.showAds = false })
        }
    }
}
