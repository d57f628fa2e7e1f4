/*
 * Shows the premium state from the auth manager's plan flow, and recomposes into the other branch
 * whenever that flow emits a new plan. The typed code lives in a remembered string state that the
 * keyboard callbacks edit directly. Enter hands the state holder, not a copy of the text, to
 * loginPremiumByCode. A focus effect keyed on whether a plan exists runs after the content is laid
 * out.
 */
package live.playerpro.ui.tv.screens.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import live.playerpro.LocalAuthManager
import live.playerpro.R
import live.playerpro.ui.tv.composables.PrimaryButton
import live.playerpro.ui.tv.composables.keyboard.TvKeyboard

/**
 * The TV premium tab. Without a plan it asks for the premium code, typed on the on-screen
 * keyboard; Enter logs in once the code has six characters. With a plan it names it and offers
 * to log out.
 */
@Composable
fun PremiumScreen() {
    val authManager = LocalAuthManager.current
    // Collected with lifecycle awareness, so updates stop while the screen is not at least
    // started; a null plan selects the logged-out branch.
    val plan by authManager.plan.collectAsStateWithLifecycle()
    // The code is kept across recompositions but starts empty again whenever the screen leaves and
    // re-enters composition.
    val code = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) { PremiumScreenLogging() }
    Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.tab_premium), style = MaterialTheme.typography.headlineMedium)
        val current = plan
        if (current != null) {
            Text(stringResource(R.string.premium_active, current.name))
            PrimaryButton(stringResource(R.string.premium_logout), null, onClick = PremiumScreenLambda15(authManager))
        } else {
            Text(stringResource(R.string.premium_inactive))
            Text(stringResource(R.string.premium_code_hint))
            // The dashes are shown only while nothing has been typed; any typed text replaces
            // them.
            Text(code.value.ifEmpty { "––––––" }, style = MaterialTheme.typography.headlineSmall)
            // The keyboard carries the focus requester, so that requester is attached only while
            // there is no plan.
            TvKeyboard(
                focusRequester = focusRequester,
                onDeletePress = { code.value = code.value.dropLast(1) },
                onEnterPress = { loginPremiumByCode(authManager, code) },
                onKeyPress = { code.value += it }
            )
        }
    }
    // Keyed on plan == null, so it runs once at the start and again each time the screen switches
    // between the logged-out and logged-in branches.
    LaunchedEffect(plan == null) { requestPremiumFocus(focusRequester) }
}
