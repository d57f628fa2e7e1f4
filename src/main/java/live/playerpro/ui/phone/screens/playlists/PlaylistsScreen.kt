/*
 * Shows the saved playlists from PlaylistsViewModel with an add button, plus a modal bottom sheet
 * holding PlaylistForm. The sheet flag starts from showAdd and is saved across recreation. The
 * form gets the given playlist only when its url is set, and it closes the sheet through its
 * callback. Each row is a PlaylistItem given the view model and the nav controller.
 */
package live.playerpro.ui.phone.screens.playlists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.playerpro.LocalNavController
import live.playerpro.R
import live.playerpro.model.Playlist
import live.playerpro.ui.phone.composables.PlaylistForm
import live.playerpro.ui.phone.composables.PlaylistItem
import live.playerpro.viewmodel.PlaylistsViewModel

/**
 * The saved playlists (a tap opens one; each has a menu to set it as default or remove it) and
 * the add form in a bottom sheet, open at once when [showAdd], prefilled from [playlist].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistsScreen(showAdd: Boolean = false, playlist: Playlist? = null, model: PlaylistsViewModel = hiltViewModel()) {
    val navController = LocalNavController.current
    val playlists by model.playlistList.collectAsStateWithLifecycle()
    // showAdd only sets the first value. A later change to the argument does not reopen the sheet,
    // and after recreation the saved value wins.
    val showSheet = rememberSaveable { mutableStateOf(showAdd) }
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(stringResource(R.string.playlists), style = MaterialTheme.typography.headlineMedium)
        Button(onClick = { showSheet.value = true }, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.playlist_add_button))
        }
        // While the list loads nothing is drawn; an empty list says so.
        playlists?.let { list ->
            if (list.isEmpty()) {
                Text(stringResource(R.string.playlists_empty), style = MaterialTheme.typography.bodyLarge)
            }
            // The LazyColumn is composed even for an empty list, right below the empty text.
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(list) { item -> PlaylistItem(item, model, navController) }
            }
        }
    }
    if (showSheet.value) {
        ModalBottomSheet(
            onDismissRequest = { showSheet.value = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ) {
            // A playlist with an empty url is passed as null, the same as no playlist. The form's
            // callback hides the sheet.
            PlaylistForm(playlist?.takeIf { it.url.isNotEmpty() }, model) { showSheet.value = false }
        }
    }
}
