package live.playerpro.ui.tv.screens.playlists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import live.playerpro.LocalNavController
import live.playerpro.R
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.tv.screens.pair.PairScreen
import live.playerpro.ui.tv.theme.Dimens
import live.playerpro.viewmodel.PlaylistsViewModel

/**
 * The TV's saved playlists in a row; a click opens one. An empty list says so. A playlist is
 * added by form, or by pairing with a phone, which shows the pairing code until the list arrives.
 */
@Composable
fun PlaylistsScreen(model: PlaylistsViewModel = hiltViewModel()) {
    val navController = LocalNavController.current
    val playlists by model.playlistList.collectAsStateWithLifecycle()
    val state = remember { mutableStateOf(PlaylistState.Start) }
    // Read again each time the screen is shown, so a playlist saved by the form is listed on return.
    LaunchedEffect(Unit) { model.reloadPlaylists() }
    if (state.value == PlaylistState.Pair) {
        PairScreen(onBack = PlaylistsScreenLambda4(model, state, 0))
        return
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(Dimens.extraLarge),
        verticalArrangement = Arrangement.spacedBy(Dimens.medium)
    ) {
        Text(stringResource(R.string.playlists), style = MaterialTheme.typography.headlineMedium)
        val list = playlists ?: return@Column
        if (list.isEmpty()) {
            Text(stringResource(R.string.playlists_empty), style = MaterialTheme.typography.bodyLarge)
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(Dimens.small)) {
            items(list) { item ->
                Button(onClick = PlaylistsBodyLambda(navController, item, 1)) { Text(item.name) }
            }
            item {
                Button(onClick = { navController.navigate(Screens.PlaylistsAdd()) }) {
                    Text(stringResource(R.string.playlist_add_button))
                }
            }
            item {
                Button(onClick = { state.value = PlaylistState.Pair }) { Text(stringResource(R.string.pair_tv_button)) }
            }
        }
    }
}
