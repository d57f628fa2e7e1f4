/*
 * The phone's live TV screen. ChannelsScreen collects the view model's flows and copies each value
 * into a remembered MutableState holder on every composition. The click handler and
 * ChannelsScreenBody keep those holders, not the values, so they always read current data.
 * Channels are drawn by ChannelsGrid or ChannelsList according to the stored layout preference,
 * with a banner inserted after every BANNER_STEPS channels. The remaining composables are the item
 * cards, the status views, and the dialogs for categories, reminders and URL generation.
 */
package live.playerpro.ui.phone.screens.channels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import live.playerpro.R
import live.playerpro.model.Channel
import live.playerpro.ui.phone.screens.ads.ZenvovelBanner
import live.playerpro.util.ads.Banner
import live.playerpro.model.ChannelCategory
import live.playerpro.model.ChannelsData
import live.playerpro.model.UiStatus
import live.playerpro.model.enums.CategoryViewType
import live.playerpro.model.enums.LayoutType
import live.playerpro.ui.phone.composables.LayoutTypeLambda
import live.playerpro.ui.phone.composables.cast.CastDevicesList
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

/**
 * Live TV: the channels of the selected category (a pager over the categories, or a sheet to pick
 * one), in a grid or a list, with search, favourites and reminders. A tap plays the channel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChannelsScreen(
    channelsViewModel: ChannelsViewModel,
    userPreferencesViewModel: UserPreferencesViewModel,
    drawerState: DrawerState,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Each of these StateFlows is collected as Compose state, so any new value recomposes the
    // screen.
    val uiStatus by channelsViewModel.uiStatus.collectAsState()
    val channelsData by channelsViewModel.data.collectAsState()
    val category by channelsViewModel.category.collectAsState()
    val filtered by channelsViewModel.filteredChannels.collectAsState()
    val playlistValue by channelsViewModel.playlist.collectAsState()
    val layout by userPreferencesViewModel.layout.collectAsState()
    // searchText holds what has been typed. foundChannels stays null until a search is submitted,
    // and null means that no search result is in effect.
    val searchText = remember { mutableStateOf("") }
    val isSearchVisible = remember { mutableStateOf(false) }
    val foundChannels = remember { mutableStateOf<List<Channel>?>(null) }
    val isSearchActive = remember { mutableStateOf(false) }
    // This is recomputed on every composition, so it turns true as soon as a search returns, even
    // when the result is an empty list.
    isSearchActive.value = foundChannels.value != null
    // The holder is remembered once and overwritten each composition. Objects built once, such as
    // the click handler, therefore see the latest data.
    val data = remember { mutableStateOf(ChannelsData()) }
    data.value = channelsData
    val status = remember { mutableStateOf(UiStatus.LOADING) }
    status.value = uiStatus
    val selectedCategory = remember { mutableStateOf<ChannelCategory?>(null) }
    // When the view model has no category yet, the first category is shown. The holder stays null
    // when there are no categories.
    selectedCategory.value = category ?: channelsData.categories.firstOrNull()
    // The effect is keyed on the category list. When a list arrives and nothing is chosen, its
    // first category is pushed to the view model, so category stops being null.
    LaunchedEffect(channelsData.categories) {
        if (category == null) channelsData.categories.firstOrNull()?.let { channelsViewModel.updateCategory(it) }
    }
    val layoutType = remember { mutableStateOf(LayoutType.GRID) }
    // The layout preference is an Int, and fromInt maps it to GRID or LIST.
    layoutType.value = LayoutType.fromInt(layout)
    val searchResults = remember { mutableStateOf<List<Channel>>(emptyList()) }
    // A search result replaces the category's filtered channels. An empty result still wins, so a
    // search that matched nothing shows an empty list, not the category.
    searchResults.value = foundChannels.value ?: filtered
    val playlist = remember { mutableStateOf<live.playerpro.model.Playlist?>(playlistValue) }
    playlist.value = playlistValue
    // These four holders are given to the click handler. The last two also go to the body, so both
    // sides share the same loading and error flags.
    val isPremium = remember { mutableStateOf<Boolean?>(false) }
    val url = remember { mutableStateOf<String?>(null) }
    val showLoadingUrl = remember { mutableStateOf(false) }
    val showError = remember { mutableStateOf(false) }
    val showCategoriesModal = remember { mutableStateOf(false) }
    val channelForReminder = remember { mutableStateOf<Channel?>(null) }
    val showCastDevices = remember { mutableStateOf(false) }
    // This is built once with no keys. It stays current only because every argument is a state
    // holder read at tap time.
    val onClick = remember {
        ChannelsScreenLambda2(context, data, isSearchActive, selectedCategory, playlist, isPremium, url, showLoadingUrl, showError)
    }
    // The effect object is created and invoked once, when the screen enters the composition.
    LaunchedEffect(Unit) { ChannelsScreenLogEffect()() }
    // playlistId is read when the toggle happens, so the favourite goes to whichever playlist the
    // view model holds at that moment.
    val onFavoriteChange: (Channel, Boolean) -> Unit = { channel, favorite ->
        if (favorite) channelsViewModel.insertFavorite(channelsViewModel.playlistId, channel.id)
        else channelsViewModel.deleteFavorite(channelsViewModel.playlistId, channel.id)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                navigationIcon = {
                    IconButton(onClick = { scope.launch { drawerState.open() } }) {
                        Icon(Icons.Filled.Menu, contentDescription = stringResource(R.string.menu))
                    }
                },
                title = {
                    if (isSearchVisible.value) {
                        // The search runs only on the keyboard's search action, not on each
                        // keystroke. The text is lowercased first, and the result is stored in a
                        // coroutine tied to this screen's composition.
                        OutlinedTextField(
                            value = searchText.value,
                            onValueChange = { searchText.value = it },
                            placeholder = { Text(stringResource(R.string.search)) },
                            singleLine = true,
                            keyboardActions = androidx.compose.foundation.text.KeyboardActions(onSearch = {
                                scope.launch { foundChannels.value = channelsViewModel.getByText(searchText.value.lowercase()) }
                            }),
                            keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(imeAction = androidx.compose.ui.text.input.ImeAction.Search),
                        )
                    } else {
                        // Tapping the title opens the category sheet. The channels label is shown
                        // only when there is no category at all.
                        Text(
                            selectedCategory.value?.name ?: stringResource(R.string.channels),
                            modifier = Modifier.clickable { showCategoriesModal.value = true }
                        )
                    }
                },
                actions = {
                    IconButton(onClick = {
                        // Closing the search shows the category's channels again.
                        if (isSearchVisible.value) { foundChannels.value = null; searchText.value = "" }
                        isSearchVisible.value = !isSearchVisible.value
                    }) {
                        // The icon shows what a tap will do: close while the search field is open,
                        // search otherwise.
                        Icon(if (isSearchVisible.value) Icons.Filled.Close else Icons.Filled.Search, stringResource(R.string.search))
                    }
                    IconButton(onClick = { showCastDevices.value = true }) { Icon(Icons.Filled.Cast, stringResource(R.string.cast_devices)) }
                    // The icon shows the current layout; a tap asks for the other one.
                    val next = if (layoutType.value == LayoutType.LIST) LayoutType.GRID else LayoutType.LIST
                    IconButton(onClick = LayoutTypeLambda(userPreferencesViewModel::updateLayout, if (next == LayoutType.GRID) 0 else 1)) {
                        // For example, when the current layout is LIST, next is GRID, so the tap
                        // sends 0 and the description reads show_grid. When the layout is GRID, it
                        // sends 1 and reads show_list.
                        Icon(
                            if (layoutType.value == LayoutType.LIST) Icons.AutoMirrored.Filled.List else Icons.Filled.GridView,
                            stringResource(if (next == LayoutType.LIST) R.string.show_list else R.string.show_grid)
                        )
                    }
                }
            )
        }
    ) { padding ->
        ChannelsScreenBody(
            isSearchActive, data, channelsViewModel, status, selectedCategory, onFavoriteChange, onClick,
            layoutType, searchResults, channelForReminder, remember { mutableLongStateOf(0L) }, context,
            remember { mutableStateOf(null) }, showCategoriesModal, showLoadingUrl, showError
        )(padding)
    }
    // The sheet is composed after the Scaffold, so it sits above it. Both the sheet's own
    // dismissal and the list's self-dismiss clear the same flag.
    if (showCastDevices.value) ModalBottomSheet(onDismissRequest = { showCastDevices.value = false }) { CastDevicesList { showCastDevices.value = false } }
}

/** How many channels come between two banners of the lists. */
private const val BANNER_STEPS = 10

/** The channels in a grid; banners and event channels take the whole row. */
@Composable
fun ChannelsGrid(
    channels: List<Channel>,
    category: ChannelCategory,
    onFavoriteChange: (Channel, Boolean) -> Unit,
    onRemindMeClick: (Channel) -> Unit,
    onClick: (Channel) -> Unit,
) {
    // An events category changes both the row content and the span, which is passed to the span
    // lambda below.
    val isCategoryEvents = CategoryViewType.fromValue(category.type) == CategoryViewType.EVENTS
    val gridState = androidx.compose.foundation.lazy.grid.rememberLazyGridState()
    // The grid returns to the top whenever the category changes. The scroll helper is invoked with
    // the effect's own coroutine scope.
    LaunchedEffect(category) { ChannelsGridScrollToTop(gridState)(this) }
    // A banner after every BANNER_STEPS channels, on a row of its own.
    val items = remember(channels) {
        // For example, 25 channels split into chunks of 10, 10 and 5, giving ten channels, a
        // banner, ten channels, a banner and five channels, or 27 items in all. There is never a
        // banner before the first chunk or after the last, so exactly 10 channels get none. The
        // list is rebuilt only when channels changes.
        channels.chunked(BANNER_STEPS).flatMapIndexed { i, part -> if (i > 0) listOf(Banner()) + part else part }
    }
    // There are three fixed columns, and each span is decided per item by ChannelsGridSpanLambda
    // from the item at that index.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        state = gridState,
        modifier = Modifier.fillMaxSize().padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Channels are keyed by id and banners by "banner" plus their index. Lazy grids reject
        // duplicate keys, so channel ids must be unique within the list.
        items(items.size, key = { (items[it] as? Channel)?.id ?: "banner$it" }, span = ChannelsGridSpanLambda(ChannelsGridLambda3(isCategoryEvents, 3), items)) { index ->
            val channel = items[index]
            // Any item that is not a Channel is drawn as a banner. Event channels use the event
            // card and take no favourite or reminder callbacks.
            if (channel !is Channel) ZenvovelBanner(Modifier.fillMaxWidth())
            else if (isCategoryEvents) ChannelListItemEvent(channel) { onClick(channel) }
            else ChannelItemGrid(channel, { ChannelsGridFavoriteLambda(onFavoriteChange, channel, 0)(it) }, { onRemindMeClick(channel) }, { onClick(channel) })
        }
    }
}

/** The channels in a list. */
@Composable
fun ChannelsList(
    channels: List<Channel>,
    category: ChannelCategory,
    onFavoriteChange: (Channel, Boolean) -> Unit,
    onRemindMeClick: (Channel) -> Unit,
    onClick: (Channel) -> Unit,
) {
    val isCategoryEvents = CategoryViewType.fromValue(category.type) == CategoryViewType.EVENTS
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()
    // The list returns to the top whenever the category changes.
    LaunchedEffect(category) { scrollToTop(listState) }
    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        // Each row is keyed by channel id, so ids must be unique. The row gets its index, the
        // whole list and BANNER_STEPS.
        items(channels.size, key = { channels[it].id }) { index ->
            ChannelsListItem(index, channels, isCategoryEvents, onClick, onFavoriteChange, onRemindMeClick, BANNER_STEPS, channels)
        }
        // A short list still gets its banner, at the end.
        if (channels.size < BANNER_STEPS) item { ZenvovelBanner(Modifier.fillMaxWidth()) }
    }
}

/**
 * The grid card shows the channel name on up to two lines, with the favourite and reminder buttons
 * below it. Taps on the buttons go to the buttons, not to the card.
 */
@Composable
fun ChannelItemGrid(channel: Channel, setFav: (Boolean) -> Unit, setReminder: () -> Unit, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(8.dp)) {
            Text(channel.name, style = MaterialTheme.typography.titleSmall, maxLines = 2)
            Row {
                FavoriteIcon(channel, setFav)
                IconButton(onClick = setReminder) { Icon(Icons.Filled.Alarm, stringResource(R.string.reminder)) }
            }
        }
    }
}

/**
 * The list row puts the current show under the name only when the show is not empty.
 */
@Composable
fun ChannelItemList(channel: Channel, setFav: (Boolean) -> Unit, setReminder: () -> Unit, setShortCut: () -> Unit, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(channel.name, style = MaterialTheme.typography.titleMedium)
            if (channel.show.isNotEmpty()) Text(channel.show, style = MaterialTheme.typography.labelMedium)
        }
        FavoriteIcon(channel, setFav)
        IconButton(onClick = setReminder) { Icon(Icons.Filled.Alarm, stringResource(R.string.reminder)) }
    }
}

@Composable
private fun FavoriteIcon(channel: Channel, setFav: (Boolean) -> Unit) {
    // The favourite flag is local and keyed on channel, so a different channel starts again from
    // channel.favorite.
    val favorite = remember(channel) { mutableStateOf(channel.favorite) }
    // The flag is flipped first and the new value is then reported, so the icon changes without
    // waiting for the view model.
    IconButton(onClick = { favorite.value = !favorite.value; setFav(favorite.value) }) {
        Icon(
            if (favorite.value) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
            stringResource(if (favorite.value) R.string.favorite_remove else R.string.favorite_add)
        )
    }
}

@Composable
fun ChannelListItemEvent(channel: Channel, onClick: () -> Unit) {
    // An event card has only the name and the show, with no favourite or reminder buttons.
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) {
            Text(channel.name, style = MaterialTheme.typography.titleMedium)
            if (channel.show.isNotEmpty()) Text(channel.show, style = MaterialTheme.typography.labelMedium)
        }
    }
}

@Composable
fun LoadingIndicator() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/**
 * The retry button is shown only when showRefresh is true.
 */
@Composable
fun Error(showRefresh: Boolean, onRetryClick: () -> Unit) {
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.error_message))
        if (showRefresh) Button(onClick = onRetryClick) { Text(stringResource(R.string.retry)) }
    }
}

@Composable
fun CustomDialog(
    title: String,
    icon: ImageVector,
    confirmText: String?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The confirm button is drawn only when confirmText is not null. The dismiss button is always
    // there and is labelled close.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { Icon(icon, null) },
        title = { Text(title) },
        text = content,
        confirmButton = { if (confirmText != null) TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } }
    )
}

/** The reminder's moment, picked with the date and time picker. */
@Composable
fun TimePickerContent(time: MutableLongState, channel: MutableState<Channel?>, timeString: MutableState<String?>) {
    Column {
        // The channel line is empty while no channel is set.
        Text(channel.value?.name ?: "")
        // The picker's callback writes its label to timeString and the chosen moment to time.
        live.playerpro.ui.phone.composables.DateTimePicker { text, date ->
            timeString.value = text
            time.longValue = date
        }
    }
}

/** Confirms the reminder: the channel and time are cleared, the dialog closes. */
class ChannelsScreenReminderAction(
    private val context: android.content.Context,
    private val time: MutableLongState,
    private val channel: MutableState<Channel?>,
) : () -> Unit {
    /**
     * The toast comes first, then time is reset to 0 and the channel to null.
     */
    override fun invoke() {
        android.widget.Toast.makeText(context, context.getString(R.string.reminder_set), android.widget.Toast.LENGTH_SHORT).show()
        time.longValue = 0L
        channel.value = null
    }
}

/** The categories to pick from; a tap gives the category's index. */
@Composable
fun CategoriesModal(channelsData: MutableState<ChannelsData>, onCategoryClick: (Int) -> Unit) {
    // The sheet's title is its first item, followed by one row per category. Each row passes its
    // index back, not the category itself.
    LazyColumn(Modifier.padding(16.dp)) {
        item { Text(stringResource(R.string.select_the_category), style = MaterialTheme.typography.titleLarge) }
        items(channelsData.value.categories.size) { index ->
            Text(
                channelsData.value.categories[index].name,
                modifier = Modifier.fillMaxWidth().clickable { onCategoryClick(index) }.padding(vertical = 12.dp)
            )
        }
    }
}

@Composable
fun GeneratingUrlDialog(onCancel: () -> Unit) {
    // Dismissing the dialog and pressing its close button both call onCancel.
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text(stringResource(R.string.channel_generating_url)) },
        text = { CircularProgressIndicator() },
        confirmButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.close)) } }
    )
}
