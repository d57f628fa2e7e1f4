/*
 * Shows a two-column settings screen: the left column lists every SettingsCategory, and the right
 * column shows the SettingsItem rows of the chosen one. The chosen category is local remembered
 * state. The stored values come from the UserPreferencesViewModel flows, collected with lifecycle
 * awareness, so each change redraws the matching row. Each SettingsItem receives the index of the
 * current option and an onChange callback, and calls that callback with the index of the option
 * that was clicked.
 */
package live.playerpro.ui.tv.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import live.playerpro.R
import live.playerpro.ui.tv.screens.channels.ListItem
import live.playerpro.viewmodel.UserPreferencesViewModel

/** The settings' groups, in the order of the list. */
enum class SettingsCategory(val title: Int) {
    /**
     * title is a string resource id. It is resolved with stringResource where the left column is
     * drawn, so it follows the device language.
     */
    PLAYER(R.string.settings_player),
    CHANNELS(R.string.settings_channels),
    VOD(R.string.settings_vod)
}

/**
 * The TV settings: a group on the left, its items on the right. The player group holds "show
 * player on TV", "play on selection" and the secondary player size; the channels group their
 * order; the VOD group the poster size. A choice is stored at once.
 */
@Composable
fun SettingsScreen(model: UserPreferencesViewModel = hiltViewModel()) {
    // remember keeps the chosen category across recompositions only, so the screen opens on PLAYER
    // whenever it re-enters the composition.
    val category = remember { mutableStateOf(SettingsCategory.PLAYER) }
    // The collected values are treated as nullable below. A null yes/no counts as "no", and a null
    // size or order falls back to a fixed default index.
    val showPlayerOnTv by model.showPlayerOnTv.collectAsStateWithLifecycle()
    val playOnSelect by model.playOnSelect.collectAsStateWithLifecycle()
    val secondaryPlayerSize by model.secondaryPlayerSize.collectAsStateWithLifecycle()
    val channelsOrder by model.channelsOrder.collectAsStateWithLifecycle()
    val vodItemSize by model.vodItemSize.collectAsStateWithLifecycle()
    // One list serves both the secondary player size and the VOD poster size: index 0 is small, 1
    // is normal and 2 is large.
    val sizes = listOf(
        stringResource(R.string.settings_option_small), stringResource(R.string.settings_option_normal),
        stringResource(R.string.settings_option_large)
    )
    Row(Modifier.fillMaxSize().padding(24.dp), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
        Column(Modifier.width(220.dp)) {
            // The entries are walked in declaration order. Clicking one writes category.value,
            // which recomposes the right column with that group.
            SettingsCategory.entries.forEach {
                ListItem(stringResource(it.title), it == category.value) { category.value = it }
            }
        }
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // The when covers all three enum values, so every category draws something.
            when (category.value) {
                SettingsCategory.PLAYER -> {
                    // With options null, SettingsItem offers yes at index 0 and no at index 1. So
                    // true selects 0, and false or null selects 1; an unset value shows "no".
                    SettingsItem(
                        stringResource(R.string.settings_show_player_on_tv), stringResource(R.string.settings_show_player_on_tv_text),
                        null, if (showPlayerOnTv == true) 0 else 1, SettingsScreenKtSettingsScreen32ExternalSyntheticLambda0(model, 0)
                    )
                    SettingsItem(
                        stringResource(R.string.settings_play_on_selection), stringResource(R.string.settings_play_on_selection_text),
                        null, if (playOnSelect == true) 0 else 1, SettingsScreenKtSettingsScreen32ExternalSyntheticLambda0(model, 6)
                    )
                    // A null size maps to index 1, so an unset secondary player size shows
                    // "normal" as selected.
                    SettingsItem(
                        stringResource(R.string.settings_secondary_player_size), stringResource(R.string.settings_secondary_player_size_text),
                        sizes, secondaryPlayerSize ?: 1, SettingsScreenKtSettingsScreen32ExternalSyntheticLambda0(model, 7)
                    )
                }
                // Index 0 is alphabetical and index 1 is popularity; a null order shows
                // alphabetical.
                SettingsCategory.CHANNELS -> SettingsItem(
                    stringResource(R.string.settings_channels_order), stringResource(R.string.settings_channels_order_text),
                    listOf(stringResource(R.string.settings_option_alphabetically), stringResource(R.string.settings_option_popularity)),
                    channelsOrder ?: 0, SettingsScreenKtSettingsScreen32ExternalSyntheticLambda0(model, 8)
                )
                // The same sizes list as the player group. A null value gives index 1 (normal).
                SettingsCategory.VOD -> SettingsItem(
                    stringResource(R.string.settings_vod_size), stringResource(R.string.settings_vod_size_text),
                    sizes, vodItemSize ?: 1, SettingsScreenKtSettingsScreen32ExternalSyntheticLambda0(model, 9)
                )
            }
        }
    }
}

/** One setting: its title, what it does, and its options (yes/no when [options] is null). */
@Composable
fun SettingsItem(title: String, text: String, options: List<String>?, selected: Int, onChange: (Int) -> Any?) {
    // The column stacks the title, then the description, then the row of options.
    Column {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(text, style = MaterialTheme.typography.bodySmall)
        // Options sit side by side, each in a 160 dp column with 8 dp gaps. An option is
        // highlighted only when its index equals selected, so an out-of-range selected highlights
        // none.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            (options ?: listOf(stringResource(R.string.settings_option_yes), stringResource(R.string.settings_option_no)))
                .forEachIndexed { index, option ->
                    Column(Modifier.width(160.dp)) {
                        // The click passes onChange and this option's index to the lambda, which
                        // is invoked at once. Example: clicking "large" in the size row hands
                        // index 2 over.
                        ListItem(option, index == selected, onClick = { SettingsScreenKtExternalSyntheticLambda6(onChange, index).invoke() })
                    }
                }
        }
    }
}
