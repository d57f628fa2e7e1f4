/*
 * Hosts the home tabs. A saveable state holds the chosen Screens value, HomeBar writes to it, and
 * HomeScreenContent draws the matching screen. The initial value comes from ScreenStateProvider,
 * given 0 or 1 depending on whether the route carries a non-zero playlistId. The movies and series
 * screens report scrolling through onScroll, which sets the bar's visibility.
 */
package live.playerpro.ui.tv.screens.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.MaterialTheme
import live.playerpro.LocalNavController
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.tv.screens.premium.PremiumScreen
import live.playerpro.ui.tv.screens.search.SearchScreen
import live.playerpro.ui.tv.composables.Clock12Hr
import live.playerpro.ui.tv.composables.HomeBar
import live.playerpro.ui.tv.screens.channels.ChannelsScreen
import live.playerpro.ui.tv.screens.movies.MoviesScreen
import live.playerpro.ui.tv.screens.series.SeriesScreen
import live.playerpro.ui.tv.screens.playlists.PlaylistsScreen
import live.playerpro.ui.tv.screens.settings.SettingsScreen
import live.playerpro.viewmodel.PlaylistsViewModel

/** The home tabs, in the bar's order. */
val homeScreens = listOf(
    Screens.SEARCH, Screens.CHANNELS, Screens.MOVIES, Screens.SERIES, Screens.PLAYLISTS, Screens.PREMIUM, Screens.SETTINGS
)

/**
 * The TV home: the tab bar with the clock over the selected tab's screen. It opens on the
 * channels, or on the playlists when no playlist is open. The bar hides while a VOD list scrolls.
 */
@Composable
fun HomeScreen(playlistsViewModel: PlaylistsViewModel = hiltViewModel(), modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Runs once on entry, passing this screen's coroutine scope and context to HomeScreenLaunch.
    LaunchedEffect(Unit) { HomeScreenLaunch(scope, context).invoke() }
    // On the Playlist route this is the default playlist's id from the navigation graph's argument
    // default. It is 0 when the argument is missing.
    val playlistId = LocalNavController.current.currentBackStackEntry?.arguments?.getInt("playlistId") ?: 0
    // rememberSaveable keeps the chosen tab across recreation of the activity, unlike the bar
    // visibility below.
    val state = rememberSaveable { ScreenStateProvider(if (playlistId == 0) 0 else 1).invoke() }
    // Screens.Playlists and Screens.Television map to their tabs, and null maps to channels. Any
    // other value is used as the tab directly.
    val selectedScreen = when (state.value) {
        Screens.Playlists -> Screens.PLAYLISTS
        Screens.Television -> Screens.CHANNELS
        else -> state.value ?: Screens.CHANNELS
    }
    // Plain remember, so the bar is visible again after recreation.
    val isHomeBarVisible = remember { mutableStateOf(true) }
    Column(modifier.fillMaxSize()) {
        AnimatedVisibility(isHomeBarVisible.value) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                // Choosing a tab writes it into the state, which recomposes the content with that
                // tab's screen.
                HomeBar(Modifier.weight(1f), selectedScreen, homeScreens) { state.value = it }
                Clock12Hr(color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
            }
        }
        Box(Modifier.fillMaxSize()) {
            // The Boolean reported by the content is used directly as the bar's visibility.
            HomeScreenContent(selectedScreen) { isHomeBarVisible.value = it }
        }
    }
}

/** The selected tab's screen. */
@Composable
private fun HomeScreenContent(screen: Screens, onScroll: (Boolean) -> Unit) {
    // Only the movies and series screens get the scroll callback. A value not in the list draws
    // nothing.
    when (screen) {
        Screens.SEARCH -> SearchScreen()
        Screens.PREMIUM -> PremiumScreen()
        Screens.PLAYLISTS -> PlaylistsScreen()
        Screens.CHANNELS -> ChannelsScreen()
        Screens.MOVIES -> MoviesScreen(onScroll = onScroll)
        Screens.SERIES -> SeriesScreen(onScroll = onScroll)
        Screens.SETTINGS -> SettingsScreen()
        else -> {}
    }
}
