package live.playerpro.ui.phone.screens.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import live.playerpro.LocalNavController
import live.playerpro.R

/**
 * First screen of a new user: add a playlist, or go on to the playlists.
 */
@Composable
fun WelcomeScreen() {
    val navController = LocalNavController.current
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineLarge)
        Text(stringResource(R.string.welcome_message), textAlign = TextAlign.Center)
        Button(onClick = remember { WelcomeScreenLambda(navController, 0) }) {
            Text(stringResource(R.string.playlist_add_button))
        }
        TextButton(onClick = remember { WelcomeScreenLambda(navController, 3) }) {
            Text(stringResource(R.string.playlists))
        }
    }
}
