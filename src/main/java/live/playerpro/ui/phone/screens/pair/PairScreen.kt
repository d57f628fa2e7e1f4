/*
 * A pairing flow is driven entirely by the status flow of PairingViewModel. Each status draws one
 * step: entering the TV's code, waiting, confirming the found device name, choosing Smarters or
 * M3U, filling the playlist fields, and finishing. Text fields read the model's state flows, such
 * as textCode, playlist and errors. Their edits and the buttons go back to the model through
 * PairScreenCallback and PairScreenAction objects, each built with the model and an integer. Every
 * one of these objects is wrapped in remember, so recompositions keep passing the same instance.
 */
package live.playerpro.ui.phone.screens.pair

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ResetTv
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import live.playerpro.LocalNavController
import live.playerpro.R
import live.playerpro.ui.phone.screens.welcome.WelcomeScreenLambda
import live.playerpro.viewmodel.PairingViewModel
import live.playerpro.viewmodel.Status

/**
 * Sends a playlist to a TV: the code the TV shows finds the TV, the user confirms it, picks the
 * list type, fills the list and sends it.
 */
@Composable
fun PairScreen(model: PairingViewModel = hiltViewModel()) {
    val navController = LocalNavController.current
    val status by model.status.collectAsState()
    val textCode by model.textCode.collectAsState()
    val deviceName by model.deviceName.collectAsState()
    val playlist by model.playlist.collectAsState()
    val errors by model.errors.collectAsState()
    // Every playlist field but the password shows a Next key on the keyboard.
    val fieldOptions = KeyboardOptions(imeAction = ImeAction.Next)
    Column(
        Modifier.fillMaxSize().padding(24.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the branch for the current status is composed. State remembered inside a branch,
        // like the sample code, is forgotten when the status moves on and is created again when it
        // comes back.
        when (status) {
            Status.START -> {
                Icon(Icons.Filled.ResetTv, null, Modifier.size(64.dp), MaterialTheme.colorScheme.primaryContainer)
                Spacer(Modifier.padding(12.dp))
                Text(stringResource(R.string.pair_screen_title), style = MaterialTheme.typography.headlineMedium)
                Spacer(Modifier.padding(12.dp))
                // The placeholder shows what a code looks like.
                val sample = remember { (1..5).map { "ABCDEFGHIJKLMNPQRSTUVWXYZ123456789".random() }.joinToString("") }
                // The placeholder sample is five characters drawn at random from the list above,
                // which contains no O and no 0. It is drawn once each time the START branch is
                // entered.
                OutlinedTextField(
                    textCode, remember { PairScreenCallback(model, 0) }, Modifier.fillMaxWidth(),
                    textStyle = MaterialTheme.typography.displayLarge,
                    placeholder = { Text(sample, Modifier.fillMaxWidth(), style = MaterialTheme.typography.displayLarge) },
                    singleLine = true
                )
                Spacer(Modifier.padding(12.dp))
                Text(stringResource(R.string.pairtv_message), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall)
            }
            Status.LOADING -> {
                Text(stringResource(R.string.looking_for_device))
                CircularProgressIndicator(Modifier.padding(top = 24.dp))
            }
            Status.CONFIRM -> {
                Text(stringResource(R.string.confirm_your_device), style = MaterialTheme.typography.headlineMedium)
                Spacer(Modifier.padding(12.dp))
                Text(deviceName, style = MaterialTheme.typography.displayMedium)
                Spacer(Modifier.padding(12.dp))
                // A device is found only after the LOADING step, so deviceName is shown here as
                // the model reports it.
                PairButton(stringResource(R.string.confirm), remember { PairScreenAction(model, 0) })
            }
            Status.CHOOSE_LIST_TYPE -> {
                Text(stringResource(R.string.select_the_type_of_list), style = MaterialTheme.typography.headlineMedium)
                Spacer(Modifier.padding(12.dp))
                // With weight(1f) on both buttons, they split the row width equally around the 16
                // dp spacer.
                Row {
                    PairButton("Smarters", remember { PairScreenAction(model, 2) }, Modifier.weight(1f))
                    Spacer(Modifier.width(16.dp))
                    PairButton("M3U", remember { PairScreenAction(model, 3) }, Modifier.weight(1f))
                }
            }
            // Both list types share the name and server fields. Only LIST_SMARTERS adds username
            // and password, while M3U sends with just these two.
            Status.LIST_SMARTERS, Status.LIST_M3U -> {
                OutlinedTextField(
                    playlist.name, remember { PairScreenCallback(model, 1) }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.playlist_name)) },
                    placeholder = { Text(stringResource(R.string.playlist_name_empty)) },
                    keyboardOptions = fieldOptions, singleLine = true
                )
                // The server field turns red when errors.url is set. The example.com:80
                // placeholder suggests a host:port value.
                OutlinedTextField(
                    playlist.url, remember { PairScreenCallback(model, 2) }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.playlist_server)) },
                    placeholder = { Text("example.com:80") },
                    isError = errors.url, keyboardOptions = fieldOptions, singleLine = true
                )
                // Smarters lists also need a username and password
                if (status == Status.LIST_SMARTERS) {
                    OutlinedTextField(
                        playlist.username, remember { PairScreenCallback(model, 3) }, Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.playlist_username)) },
                        isError = errors.username, keyboardOptions = fieldOptions, singleLine = true
                    )
                    // The password field's value changes go to callback 5, while its keyboard Done
                    // key goes to a separate callback 4.
                    OutlinedTextField(
                        playlist.password, remember { PairScreenCallback(model, 5) }, Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.playlist_password)) },
                        isError = errors.password, singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = remember { PairScreenCallback(model, 4) })
                    )
                }
                Spacer(Modifier.padding(12.dp))
                // Sending is an action on the model. It does not change status here; the screen
                // moves on only when the model's status changes.
                PairButton(stringResource(R.string.send), remember { PairScreenAction(model, 1) })
            }
            Status.SUCCESS -> {
                Text(stringResource(R.string.pair_success), style = MaterialTheme.typography.headlineMedium)
                Spacer(Modifier.padding(12.dp))
                // Finish is handled by WelcomeScreenLambda with the nav controller rather than by
                // the model.
                PairButton(stringResource(R.string.finish), remember { WelcomeScreenLambda(navController, 3) })
            }
        }
    }
}

/**
 * A button that always shows a check icon before its label. The modifier parameter lets a Row give
 * two buttons equal weight.
 */
@Composable
private fun PairButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(onClick, modifier) {
        Icon(Icons.Filled.Check, null)
        Spacer(Modifier.width(8.dp))
        Text(text)
    }
}
