package live.playerpro.ui.phone.screens.playlists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.playerpro.LocalNavController
import live.playerpro.R
import live.playerpro.model.Playlist
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.tv.screens.playlists.PlaylistsBodyLambda
import live.playerpro.viewmodel.PlaylistsViewModel

/**
 * The saved playlists; a tap opens one (dropping the cached content of the one open before). [showAdd] and [playlist] are for the add form, which
 * this list does not draw yet.
 */
@Composable
fun PlaylistsScreen(showAdd: Boolean = false, playlist: Playlist? = null, model: PlaylistsViewModel = hiltViewModel()) {
    val navController = LocalNavController.current
    val playlists by model.playlistList.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(stringResource(R.string.playlists), style = MaterialTheme.typography.headlineMedium)
        Button(onClick = { navController.navigate(Screens.PlaylistsAdd()) }, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.playlist_add_button))
        }
        // While the list loads nothing is drawn; an empty list says so.
        playlists?.let { list ->
            if (list.isEmpty()) {
                Text(stringResource(R.string.playlists_empty), style = MaterialTheme.typography.bodyLarge)
            }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(list) { item ->
                    Text(
                        item.name,
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.fillMaxWidth()
                            .clickable(onClick = PlaylistsBodyLambda(navController, item, 1))
                            .padding(vertical = 8.dp)
                    )
                }
            }
        }
    }
}
