/*
 * Holds composable blocks that all read one captured value, cast to a different type in each
 * block. invoke renders a navigation destination chosen by page. tabIndicator draws the TV tab
 * underline under the selected tab. screenContent maps a Screens value to its TV screen and lets
 * the movie and series screens report whether the home bar should show.
 */
package live.playerpro.ui.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpRect
import androidx.navigation.NavBackStackEntry
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.TabRowDefaults
import live.playerpro.model.Playlist
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.phone.screens.playlists.PlaylistDetailsScreen
import live.playerpro.ui.phone.screens.playlists.PlaylistsScreen
import live.playerpro.ui.tv.screens.channels.ChannelsScreen
import live.playerpro.ui.tv.screens.movies.MoviesScreen
import live.playerpro.ui.tv.screens.playlists.PlaylistsScreen as TvPlaylistsScreen
import live.playerpro.ui.tv.screens.premium.PremiumScreen
import live.playerpro.ui.tv.screens.search.SearchScreen
import live.playerpro.ui.tv.screens.series.SeriesScreen
import live.playerpro.ui.tv.screens.settings.SettingsScreen
import live.playerpro.viewmodel.UserPreferencesViewModel

/**
 * Composable content blocks sharing one captured value; [page] selects the destination
 * shown by [invoke].
 */
@Suppress("UNCHECKED_CAST")
class MainNavHostLambda3(private val userPreferencesViewModel: Any?, private val page: Int) {
    @Composable
    fun invoke(entry: NavBackStackEntry) {
        // Page 0 renders playlist details, page 1 renders the phone playlists screen, and any
        // other page renders nothing.
        when (page) {
            0 -> {
                PlaylistDetailsScreen(null, null, userPreferencesViewModel as UserPreferencesViewModel)
            }
            1 -> {
                PlaylistsScreen(true, userPreferencesViewModel as Playlist?)
            }
            else -> {}
        }
    }

    @Composable
    fun tabIndicator(tabPositions: List<DpRect>, doesTabRowHaveFocus: Boolean) {
        // The selected index picks the rectangle in tabPositions, so it must stay within that
        // list's bounds.
        val selectedTabIndex = userPreferencesViewModel as MutableIntState
        TabRowDefaults.UnderlinedIndicator(
            currentTabPosition = tabPositions[selectedTabIndex.intValue],
            doesTabRowHaveFocus = doesTabRowHaveFocus,
            activeColor = MaterialTheme.colorScheme.onSurface,
            inactiveColor = MaterialTheme.colorScheme.primary
        )
    }

    @Composable
    fun screenContent(screen: Screens) {
        val isHomeBarVisible = userPreferencesViewModel as MutableState<Boolean>
        when (screen) {
            Screens.SEARCH -> SearchScreen()
            Screens.CHANNELS -> ChannelsScreen()
            // Movies and Series write their scroll-driven visibility into the shared state, which
            // lets the caller show or hide the home bar. The other screens leave that state alone,
            // and any Screens value not listed here renders nothing.
            Screens.MOVIES -> MoviesScreen(onScroll = remember { { visible: Boolean -> isHomeBarVisible.value = visible } })
            Screens.SERIES -> SeriesScreen(onScroll = remember { { visible: Boolean -> isHomeBarVisible.value = visible } })
            Screens.PLAYLISTS -> TvPlaylistsScreen()
            Screens.PREMIUM -> PremiumScreen()
            Screens.SETTINGS -> SettingsScreen()
            else -> {}
        }
    }
}
