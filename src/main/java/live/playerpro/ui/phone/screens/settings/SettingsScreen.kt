package live.playerpro.ui.phone.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.playerpro.R
import live.playerpro.model.enums.LayoutType
import live.playerpro.viewmodel.UserPreferencesViewModel

/**
 * The settings, each stored at once: appearance, theme colour, channels layout and order, the
 * player's options and the size of the VOD posters.
 */
@Composable
fun SettingsScreen(model: UserPreferencesViewModel) {
    val theme by model.theme.collectAsState()
    val themeColor by model.themeColor.collectAsState()
    val layout by model.layout.collectAsState()
    val order by model.channelsOrder.collectAsState()
    val landscape by model.playerLandscape.collectAsState()
    val playOnSelect by model.playOnSelect.collectAsState()
    val vodSize by model.vodItemSize.collectAsState()
    Column(
        Modifier.padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(stringResource(R.string.configuration), style = MaterialTheme.typography.headlineMedium)
        SettingRow(R.string.settints_appearance) {
            DrownDownField(stringArrayResource(R.array.settings_options_theme).toList(), theme ?: 0) { model.updateTheme(it) }
        }
        SettingRow(R.string.settings_theme) {
            DrownDownField(stringArrayResource(R.array.settings_options_theme_color).toList(), themeColor ?: 0) { model.updateThemeColor(it) }
        }
        SettingRow(R.string.settings_channels_layout) {
            DrownDownField(listOf(stringResource(R.string.show_list), stringResource(R.string.show_grid)), LayoutType.fromInt(layout).ordinal) {
                model.updateLayout(LayoutType.entries[it])
            }
        }
        SettingRow(R.string.settings_channels_order) {
            DrownDownField(
                listOf(stringResource(R.string.settings_option_alphabetically), stringResource(R.string.settings_option_popularity)),
                order ?: 1
            ) { model.updateChannelsOrder(it) }
        }
        SettingRow(R.string.settings_landscape_player) {
            Switch(checked = landscape == true, onCheckedChange = { model.updatePlayerLandscape(it) })
        }
        SettingRow(R.string.settings_play_on_select) {
            Switch(checked = playOnSelect == true, onCheckedChange = { model.updatePlayOnSelect(it) })
        }
        SettingRow(R.string.settings_vod_size) {
            DrownDownField(stringArrayResource(R.array.settings_options_vod_size).toList(), vodSize ?: 1) { model.updateVodItemSize(it) }
        }
    }
}

@Composable
private fun SettingRow(title: Int, control: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(title), style = MaterialTheme.typography.titleMedium, modifier = Modifier.fillMaxWidth(0.5f))
        control()
    }
}

/** A button showing the selected value; a tap lists the values to pick from. */
@Composable
fun DrownDownField(values: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    Box {
        OutlinedButton(onClick = { expanded.value = true }) { Text(values.getOrElse(selectedIndex) { "" }) }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            values.forEachIndexed { index, value ->
                DropdownMenuItem(text = { Text(value) }, onClick = { expanded.value = false; onSelect(index) })
            }
        }
    }
}
