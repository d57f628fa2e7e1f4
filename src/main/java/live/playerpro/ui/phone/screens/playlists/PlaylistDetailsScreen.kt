/*
 * Hosts an opened playlist: a modal drawer with the playlist name and navigation entries wraps a
 * Scaffold whose bottom bar switches between the TV, movies and series pages. The current page is
 * kept with rememberSaveable. The playlist comes from PlaylistsViewModel and is mirrored into a
 * remembered holder that checkPlaylistDetails reads each time the playlist changes. Drawer entries
 * run through NavigationDrawerLambda1 with the nav controller, scope and drawer state. The premium
 * entry depends on a remote config flag, and the Telegram entry on a non-empty link from
 * ConfigViewModel.
 */
package live.playerpro.ui.phone.screens.playlists

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import live.playerpro.LocalNavController
import live.playerpro.R
import live.playerpro.model.PlaylistPages
import com.google.firebase.remoteconfig.get
import live.playerpro.ui.phone.composables.NavDrawerItem
import live.playerpro.ui.phone.composables.NavigationDrawerLambda1
import live.playerpro.ui.phone.screens.channels.ChannelsScreen
import live.playerpro.ui.phone.screens.movies.MoviesScreen
import live.playerpro.ui.phone.screens.series.SeriesScreen
import live.playerpro.viewmodel.CheckDataViewModel
import live.playerpro.viewmodel.ConfigViewModel
import live.playerpro.viewmodel.PlaylistsViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

/**
 * The hub of an opened playlist: its pages (live TV, movies, series) under a bottom bar, and the
 * drawer to the playlists, pairing and settings.
 */
@Composable
fun PlaylistDetailsScreen(
    playlistsViewModel: PlaylistsViewModel = hiltViewModel(),
    checkDataViewModel: CheckDataViewModel = hiltViewModel(),
    userPreferencesViewModel: UserPreferencesViewModel,
    configViewModel: ConfigViewModel = hiltViewModel(),
) {
    val navController = LocalNavController.current
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // PlaylistPages is an enum, so rememberSaveable can store it in the saved state and the chosen
    // tab survives rotation. It starts on TV.
    val page = androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf(PlaylistPages.TV) }
    val playlist by playlistsViewModel.playlist.collectAsState()
    val context = androidx.compose.ui.platform.LocalContext.current
    // selectedPlaylist is created once and then overwritten on every recomposition, so the effect
    // below always reads the latest playlist through the same object.
    val selectedPlaylist = remember { androidx.compose.runtime.mutableStateOf(playlist) }
    selectedPlaylist.value = playlist
    // Whether the playlist has data, and the request hash, once the playlist is read.
    androidx.compose.runtime.LaunchedEffect(playlist) { checkPlaylistDetails(checkDataViewModel, scope, selectedPlaylist, context) }
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet {
                // The title is empty while the playlist is still null.
                Text(playlist?.name ?: "", modifier = Modifier.padding(16.dp))
                // The three fixed entries and the premium one share NavigationDrawerLambda1 and
                // differ only in the last argument, 0 to 3.
                NavDrawerItem(stringResource(R.string.playlists), NavigationDrawerLambda1(navController, scope, drawerState, 0))
                NavDrawerItem(stringResource(R.string.pair_tv), NavigationDrawerLambda1(navController, scope, drawerState, 1))
                NavDrawerItem(stringResource(R.string.configuration), NavigationDrawerLambda1(navController, scope, drawerState, 2))
                // Premium only when the remote config's premium_available says so; Telegram with a link.
                if (configViewModel.remoteConfigDataSource.firebaseRemoteConfig["premium_available"].asBoolean()) {
                    NavDrawerItem(stringResource(R.string.premium), NavigationDrawerLambda1(navController, scope, drawerState, 3))
                }
                // The link is read again on every recomposition of the drawer content, and an
                // empty value leaves the entry out.
                val telegram = configViewModel.getSocialTelegram()
                if (telegram.isNotEmpty()) {
                    NavDrawerItem("Telegram") {
                        // The close is launched and not awaited, so the activity starts while the
                        // drawer is still animating shut.
                        scope.launch { drawerState.close() }
                        context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(telegram)))
                    }
                }
            }
        }
    ) {
        Scaffold(
            bottomBar = {
                NavigationBar {
                    // There is one bar item per PlaylistPages entry, in declaration order. A tap
                    // writes page, which swaps the content below.
                    PlaylistPages.entries.forEach { item ->
                        NavigationBarItem(
                            selected = page.value == item,
                            onClick = { page.value = item },
                            icon = { Icon(item.getIcon(), null) },
                            label = { Text(stringResource(item.title)) }
                        )
                    }
                }
            }
        ) { padding ->
            Box(Modifier.padding(padding)) {
                // Each page gets a hiltViewModel scoped to the current navigation entry, not to
                // the page composable, so switching tabs keeps it. Each page also receives the
                // shared preferences view model and the drawer state.
                when (page.value) {
                    PlaylistPages.TV -> ChannelsScreen(hiltViewModel(), userPreferencesViewModel, drawerState)
                    PlaylistPages.MOVIES -> MoviesScreen(hiltViewModel(), userPreferencesViewModel, drawerState)
                    PlaylistPages.SERIES -> SeriesScreen(hiltViewModel(), userPreferencesViewModel, drawerState)
                }
            }
        }
    }
}
