/*
 * Shows the premium account screen from the auth manager's plan. With no plan it shows the offer
 * and login flow; otherwise it shows the suspended, expired or active details plus a logout
 * button. Branch order matters: a plan that is both inactive and past its date shows as suspended.
 * BecomePremium switches between the plans page and LoginForm through a remembered page holder,
 * and LoginForm reruns submitLoginCode on every change to the code. The suspended, expired and
 * offer pages each add WhatsApp, Telegram and Facebook buttons through SocialButtons, with their
 * own ids.
 */
package live.playerpro.ui.phone.screens.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import java.text.DateFormat
import java.util.Date
import live.playerpro.LocalAuthManager
import live.playerpro.R
import live.playerpro.model.Plan
import live.playerpro.model.UserPlan
import live.playerpro.ui.phone.screens.player.PortraitLambda1
import live.playerpro.viewmodel.AuthViewModel
import live.playerpro.viewmodel.ConfigViewModel

/**
 * The premium account: with no plan, the plans and the login by code; with one, its state (active,
 * suspended or expired) and the logout.
 */
@Composable
fun PremiumScreen(model: ConfigViewModel = hiltViewModel()) {
    val authManager = LocalAuthManager.current
    val plan by authManager.plan.collectAsState()
    // Keyed on Unit, PremiumScreenLog runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { PremiumScreenLog() }
    Column(
        Modifier.fillMaxSize().padding(24.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The delegated plan cannot be smart cast, so it is copied to a local val. That lets the
        // when branches use it as non-null.
        val current = plan
        when {
            current == null -> BecomePremium(model)
            // Status 1 is an active plan.
            current.status != 1 -> Suspended(model)
            // date is compared as epoch milliseconds, so a date equal to now still counts as
            // active.
            current.date < System.currentTimeMillis() -> Expired(model)
            else -> Premium(current)
        }
        // Logout is offered for every non-null plan, including suspended and expired ones.
        if (current != null) {
            OutlinedButton(onClick = { authManager.logout() }) { Text(stringResource(R.string.logout)) }
        }
    }
}

@Composable
fun Premium(plan: UserPlan) {
    Text(stringResource(R.string.premium), style = MaterialTheme.typography.headlineMedium)
    Text(plan.name, style = MaterialTheme.typography.titleLarge)
    // DateFormat.getDateInstance uses the default locale's medium date style.
    Text(stringResource(R.string.premium_plan_until, DateFormat.getDateInstance().format(Date(plan.date))))
    Text(stringResource(R.string.premium_plan_devices, plan.devices))
}

@Composable
fun Plans(plans: List<Plan>) {
    plans.forEach { plan ->
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) {
                Text(plan.name, style = MaterialTheme.typography.titleMedium)
                if (plan.description.isNotEmpty()) Text(plan.description)
                // The price has two decimals in the default locale, so 4.5 shows as 4.50 or 4,50,
                // and no currency sign is added.
                Text("%.2f".format(plan.price), style = MaterialTheme.typography.titleLarge)
            }
        }
    }
}

/** The plans and the support channels, or the login form. */
@Composable
fun BecomePremium(model: ConfigViewModel) {
    val authManager = LocalAuthManager.current
    // The page is stored as Any? and compared only with AuthPages.LOGIN, so any other value,
    // including null, shows the offer.
    val authPage = remember { mutableStateOf<Any?>(AuthPages.INFO) }
    // Both handlers are remembered, so recompositions reuse the same instances. Each is a
    // PortraitLambda1 over authPage, with a different int.
    val toInfo = remember { PortraitLambda1(authPage, 18) }
    val toLogin = remember { PortraitLambda1(authPage, 19) }
    // The early return skips the offer page while the login form is up, and back runs toInfo.
    if (authPage.value == AuthPages.LOGIN) {
        LoginForm(authManager, onSuccess = { AuthViewModel.showAds = false })
        TextButton(onClick = { toInfo() }) { Text(stringResource(R.string.back)) }
        return
    }
    Text(stringResource(R.string.premium), style = MaterialTheme.typography.headlineMedium)
    Text(stringResource(R.string.premium_summary))
    // The plan list is fetched once and remembered. Later config changes show only after
    // BecomePremium leaves and re-enters composition.
    Plans(remember { model.getPremiumPlanList() })
    SocialButtons(model, 9, 11, 10)
    Button(onClick = { toLogin() }) { Text(stringResource(R.string.login)) }
}

@Composable
fun Suspended(model: ConfigViewModel) {
    Text(stringResource(R.string.premium_suspended))
    SocialButtons(model, 0, 2, 4)
}

@Composable
fun Expired(model: ConfigViewModel) {
    Text(stringResource(R.string.premium_expired))
    SocialButtons(model, 6, 8, 7)
}

/** WhatsApp, Telegram and Facebook, each opened by the SuspendedSocialAction of the given id. */
@Composable
private fun SocialButtons(model: ConfigViewModel, whatsapp: Int, telegram: Int, facebook: Int) {
    val context = LocalContext.current
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf("WhatsApp" to whatsapp, "Telegram" to telegram, "Facebook" to facebook).forEach { (name, id) ->
            OutlinedButton(onClick = { SuspendedSocialAction(context, model, id)() }) { Text(name) }
        }
    }
}

/** The premium code; the login starts once the six characters are in. A refused code is told. */
@Composable
fun LoginForm(authManager: AuthViewModel, onSuccess: () -> Unit) {
    val code = remember { mutableStateOf("") }
    // Only the value true marks the field and shows the refused text; false or any other value
    // shows no error.
    val error = remember { mutableStateOf<Any?>(false) }
    // Keyed on the code, so each edit cancels the submission still running for the previous text
    // and starts a new one.
    LaunchedEffect(code.value) { submitLoginCode(authManager, code, error, onSuccess) }
    OutlinedTextField(
        code.value, { code.value = it }, Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.code)) },
        isError = error.value == true,
        singleLine = true
    )
    if (error.value == true) Text(stringResource(R.string.premium_code_refused), color = MaterialTheme.colorScheme.error)
}
