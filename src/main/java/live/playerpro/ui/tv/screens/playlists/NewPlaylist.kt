/*
 * Lays out a scrollable add-playlist form. Its fields read the view model's playlist and errors
 * flows and write back through its update methods on each keystroke. A local composable helper
 * builds every single-line OutlinedTextField and shows the shared "required" text under any
 * flagged field. Checking and storing are left to save, which receives onDone; Cancel calls onBack
 * directly.
 */
package live.playerpro.ui.tv.screens.playlists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import live.playerpro.R
import live.playerpro.viewmodel.AddPlaylistViewModel

/**
 * A new playlist by form: name, server URL, user name and password. Save stores it through
 * [AddPlaylistViewModel.save] (empty fields are flagged) and then runs [onDone]; Cancel runs [onBack].
 */
@Composable
fun NewPlaylist(model: AddPlaylistViewModel = hiltViewModel(), onBack: () -> Unit, onDone: () -> Unit) {
    val playlist by model.playlist.collectAsStateWithLifecycle()
    val errors by model.errors.collectAsStateWithLifecycle()
    // Resolved once per composition and shared by every field's supporting text.
    val required = stringResource(R.string.new_playlist_required)
    Column(
        // Scrolls, so Save stays reachable below the fields' error messages.
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(48.dp).width(480.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(stringResource(R.string.playlist_add_button), style = MaterialTheme.typography.headlineMedium)
        // Declared inside the Column so it can use required. As a local function, it is redefined
        // on each recomposition.
        @Composable
        fun field(label: Int, value: String, error: Boolean, onChange: (String) -> Unit) = OutlinedTextField(
            value = value, onValueChange = onChange, label = { Text(stringResource(label)) }, isError = error,
            supportingText = if (error) ({ Text(required) }) else null, singleLine = true
        )
        // The name field is passed false, so it is never flagged; only the URL, user name and
        // password have error flags.
        field(R.string.new_playlist_name, playlist.name, false, model::updateName)
        field(R.string.new_playlist_url, playlist.url, errors.url, model::updateUrl)
        field(R.string.new_playlist_username, playlist.username, errors.username, model::updateUsername)
        field(R.string.new_playlist_password, playlist.password, errors.password, model::updatePassword)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // onDone is handed to save rather than called here, so whether and when the screen
            // leaves is up to save.
            Button(onClick = { model.save(onDone) }) { Text(stringResource(R.string.new_playlist_save)) }
            Button(onClick = onBack) { Text(stringResource(R.string.new_playlist_cancel)) }
        }
    }
}
