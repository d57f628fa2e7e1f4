package live.playerpro.ui.tv.screens.update

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import live.playerpro.model.ChannelCategory
import live.playerpro.model.enums.LayoutType
import live.playerpro.ui.phone.composables.ChannelsTopBar
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

/**
 * Channels top bar bound to the current category, layout type and drawer.
 */
@Composable
fun ChannelsTopBarContent(
    drawerState: DrawerState,
    onSearchClick: () -> Unit,
    selectedCategory: MutableState<ChannelCategory?>,
    layoutType: MutableState<LayoutType?>,
    userPreferencesViewModel: UserPreferencesViewModel,
    channelsViewModel: ChannelsViewModel,
    showMenu: MutableState<Boolean>,
) {
    // layoutType must be non-null before this composes; the !! check throws otherwise. The menu
    // callback only sets showMenu to true.
    ChannelsTopBar(
        selectedCategory.value,
        layoutType.value!!,
        drawerState,
        { layout -> userPreferencesViewModel.setLayoutType(layout) },
        { category -> channelsViewModel.selectCategory(category) },
        { showMenu.value = true },
        onSearchClick,
    )
}
