/*
 * The playlist list rows, the add/edit form and the drawer entries of the phone UI. PlaylistItem
 * shows one saved playlist and hands its menu choices to action objects built over the
 * PlaylistsViewModel. PlaylistForm seeds an AddPlaylistViewModel with the playlist to edit (or
 * null), then mirrors its playlist and error flows into one labelled field each. Every field
 * writes back through the model, and the index it is given selects the field. Saving runs a block
 * that reloads the PlaylistsViewModel and then closes the form through onDone.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import live.playerpro.R
import live.playerpro.model.Playlist
import live.playerpro.ui.phone.screens.playlists.AddPlaylistModalLambda0
import live.playerpro.ui.phone.screens.playlists.PlaylistItemSingletons
import live.playerpro.ui.phone.screens.playlists.PlaylistsScreenItemAction
import live.playerpro.ui.phone.screens.playlists.PlaylistsScreenItemAction2
import live.playerpro.ui.phone.screens.playlists.addPlaylistModalPlaylist
import live.playerpro.ui.tv.screens.playlists.PlaylistsBodyLambda
import live.playerpro.viewmodel.AddPlaylistViewModel
import live.playerpro.viewmodel.PlaylistsViewModel

/**
 * A saved playlist: a tap opens it; its menu sets it as default or removes it.
 */
@Composable
fun PlaylistItem(item: Playlist, playlistsViewModel: PlaylistsViewModel, navController: NavHostController) {
    // This holds whether the menu is open. It survives recomposition, and it is cleared before
    // either menu action runs.
    val expanded = remember { mutableStateOf(false) }
    // The tap handler is an object built from the nav controller and this item, so it is not a
    // lambda over local state.
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = PlaylistsBodyLambda(navController, item, 1))
    ) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(item.name, style = MaterialTheme.typography.titleMedium)
                Text(item.url, style = MaterialTheme.typography.labelMedium)
            }
            // The check mark appears only on the default playlist.
            if (item.isDefault) {
                Icon(Icons.Filled.Check, contentDescription = stringResource(R.string.playlist_is_default))
            }
            // The Box gives the DropdownMenu its anchor, so the menu opens at the overflow button.
            Box {
                IconButton(onClick = { expanded.value = true }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.playlist_menu))
                }
                DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    // The menu is closed first, then a fresh action object is built for this item
                    // and invoked at once.
                    DropdownMenuItem(
                        text = PlaylistItemSingletons.lambda_1,
                        onClick = {
                            expanded.value = false
                            PlaylistsScreenItemAction(playlistsViewModel, item)()
                        }
                    )
                    // This works like the first entry, but with the second action and a leading
                    // icon.
                    DropdownMenuItem(
                        text = PlaylistItemSingletons.lambda_2,
                        leadingIcon = PlaylistItemSingletons.lambda_3,
                        onClick = {
                            expanded.value = false
                            PlaylistsScreenItemAction2(playlistsViewModel, item)()
                        }
                    )
                }
            }
        }
    }
}

/**
 * The add form (name, server URL, user name, password); an empty URL, user name or password is
 * marked as an error. Saved, the list reloads and [onDone] closes the form.
 */
@Composable
fun PlaylistForm(playlist: Playlist?, playlistsViewModel: PlaylistsViewModel, onDone: () -> Unit) {
    val model = hiltViewModel<AddPlaylistViewModel>()
    // The effect is keyed on playlist, so the model is seeded again only when a different playlist
    // (or null) is passed, not on every recomposition.
    LaunchedEffect(playlist) { addPlaylistModalPlaylist(playlist, model) }
    // Lifecycle-aware collection stops reading the flows while the screen is below STARTED.
    val value by model.playlist.collectAsStateWithLifecycle()
    val errors by model.errors.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The name never shows an error, because false is passed instead of an entry from errors.
        PlaylistField(R.string.playlist_name, value.name, false, AddPlaylistModalLambda0(model, 0))
        // Indices 1, 2 and 3 route edits to the URL, user name and password. Each of these can be
        // flagged by the model's error state.
        PlaylistField(R.string.playlist_server, value.url, errors.url, AddPlaylistModalLambda0(model, 1))
        PlaylistField(R.string.playlist_username, value.username, errors.username, AddPlaylistModalLambda0(model, 2))
        PlaylistField(R.string.playlist_password, value.password, errors.password, AddPlaylistModalLambda0(model, 3), true)
        Button(
            onClick = {
                model.save {
                    playlistsViewModel.reloadPlaylists()
                    onDone()
                }
            },
            modifier = Modifier.align(Alignment.End)
        ) { Text(stringResource(R.string.save)) }
    }
}

@Composable
private fun PlaylistField(label: Int, value: String, isError: Boolean, onChange: (String) -> Unit, password: Boolean = false) {
    // The field_required text appears only while isError is true. The password field alone is
    // masked, through the password flag.
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(stringResource(label)) },
        isError = isError,
        supportingText = if (isError) ({ Text(stringResource(R.string.field_required)) }) else null,
        singleLine = true,
        visualTransformation = if (password) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
        modifier = Modifier.fillMaxWidth()
    )
}

/** An entry of the drawer. */
@Composable
fun NavDrawerItem(title: String, onClick: () -> Unit) {
    // selected is always false, so no drawer entry is ever shown as the active one.
    androidx.compose.material3.NavigationDrawerItem(
        label = { Text(title) },
        selected = false,
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 12.dp)
    )
}
