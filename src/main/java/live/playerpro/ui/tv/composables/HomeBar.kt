/*
 * Keeps the tab highlight as a remembered index, apart from the screen the caller has selected.
 * Focus moves the index, and a click reports the tab through onScreenSelection. When focus leaves
 * the whole row, the index resets to the selected screen. There is one FocusRequester per tab, so
 * the first launch can put focus on the selected tab.
 */
package live.playerpro.ui.tv.composables

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Tab
import androidx.tv.material3.TabRow
import androidx.tv.material3.Text
import live.playerpro.R
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.tv.screens.settings.SettingsScreenKtExternalSyntheticLambda6

/**
 * The home's tab bar: the highlight follows focus, OK selects the screen, and when the bar loses
 * focus the highlight goes back to the selected screen.
 */
@Composable
fun HomeBar(modifier: Modifier, selectedScreen: Screens, screens: List<Screens>, onScreenSelection: (Screens) -> Unit) {
    // Keyed on screens, so a new list gets a matching set of requesters whose indices line up with
    // it.
    val focusRequesters = remember(screens) { screens.map { FocusRequester() } }
    // This is -1 when selectedScreen is not in screens.
    val focusedTabIndex = remember { mutableIntStateOf(screens.indexOf(selectedScreen)) }
    val focusManager = LocalFocusManager.current
    LaunchedEffect(Unit) {
        // Any exception is ignored, such as a -1 index or a requester not yet attached. The bar
        // then just starts without focus.
        try { focusRequesters[focusedTabIndex.intValue].requestFocus() } catch (_: Exception) { }
    }
    TabRow(
        selectedTabIndex = focusedTabIndex.intValue,
        modifier = modifier.onFocusChanged {
            // hasFocus stays true while any tab inside holds focus, so the reset only happens when
            // focus leaves the row entirely.
            if (!it.hasFocus) focusedTabIndex.intValue = screens.indexOf(selectedScreen)
        }
    ) {
        screens.forEachIndexed { index, screen ->
            Tab(
                selected = index == focusedTabIndex.intValue,
                onFocus = remember(index) { SettingsScreenKtExternalSyntheticLambda6(index, focusedTabIndex) }::invoke,
                modifier = Modifier.height(32.dp).focusRequester(focusRequesters[index]),
                onClick = {
                    if (screen != selectedScreen) onScreenSelection(screen)
                    focusManager.moveFocus(androidx.compose.ui.focus.FocusDirection.Down)
                }
            ) { Text(stringResource(tabTitle(screen))) }
        }
    }
}

/**
 * Maps each tab to its title string. Any Screens value not listed falls through to the settings
 * title.
 */
private fun tabTitle(screen: Screens): Int = when (screen) {
    Screens.SEARCH -> R.string.tab_search
    Screens.CHANNELS -> R.string.tab_channels
    Screens.MOVIES -> R.string.tab_movies
    Screens.SERIES -> R.string.tab_series
    Screens.PLAYLISTS -> R.string.playlists
    Screens.PREMIUM -> R.string.tab_premium
    else -> R.string.tab_settings
}
