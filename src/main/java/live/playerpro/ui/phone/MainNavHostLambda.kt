/*
 * Groups the composable pieces of the phone UI: the nav-host wrapper, the top-bar actions, the
 * drawer entries, the channel menu, the playlists screen, the episode-links sheet, the settings
 * form and a VOD row. Every instance stores five untyped slots, and each method casts those slots
 * to the types it expects, so a method only works on an instance built with matching arguments. A
 * mismatch fails with ClassCastException during composition. The secondary constructors put their
 * typed arguments into slots in a fixed order. Shared state is held in MutableState objects owned
 * by the caller, and click handlers write to them to trigger recomposition.
 */
package live.playerpro.ui.phone

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material.icons.filled.CastConnected
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.google.firebase.remoteconfig.get
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.playerpro.LocalSharedTransitionScope
import live.playerpro.R
import live.playerpro.model.Category
import live.playerpro.model.Channel
import live.playerpro.model.Playlist
import live.playerpro.model.Season
import live.playerpro.model.Serie
import live.playerpro.model.enums.LayoutType
import live.playerpro.player.dlna.CastStatus
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.phone.composables.CustomButton
import live.playerpro.ui.phone.composables.DrownDownField
import live.playerpro.ui.phone.composables.LinksModal
import live.playerpro.ui.phone.composables.NavDrawerItem
import live.playerpro.ui.phone.composables.PlaylistForm
import live.playerpro.ui.phone.composables.PlaylistItem
import live.playerpro.ui.phone.composables.VodItem
import live.playerpro.ui.theme.bigSpacing
import live.playerpro.ui.theme.boxHorizontalPadding
import live.playerpro.ui.theme.extraBigSpacing
import live.playerpro.ui.theme.isPortrait
import live.playerpro.ui.theme.isTablet
import live.playerpro.ui.theme.normalSpacing
import live.playerpro.ui.theme.smallSpacing
import live.playerpro.viewmodel.ConfigViewModel
import live.playerpro.viewmodel.PlaylistsViewModel
import live.playerpro.viewmodel.SerieDetailsViewModel
import live.playerpro.viewmodel.Themes
import live.playerpro.viewmodel.UserPreferencesViewModel

/**
 * Composable content blocks sharing five captured values; [index] tells which block
 * the instance was built for, and each block reads the captured values as its own types.
 */
@Suppress("UNCHECKED_CAST")
class MainNavHostLambda(
    private val navController: Any?,
    private val startDestination: Any?,
    private val defaultPlaylistId: Any?,
    private val userPreferencesViewModel: Any?,
    private val playlist: Any?,
    private val index: Int,
) {
    /**
     * Slot order: navController stays in navController, showSheet goes to startDestination,
     * playlists to defaultPlaylistId, the view model to userPreferencesViewModel and playlist to
     * playlist. This is exactly the order playlistsContent casts back from.
     */
    constructor(
        showSheet: MutableState<Boolean>,
        playlists: MutableState<List<Playlist>?>,
        playlistsViewModel: PlaylistsViewModel,
        navController: NavHostController,
        playlist: Playlist?
    ) : this(navController, showSheet, playlists, playlistsViewModel, playlist, 4)

    /**
     * Slot order: theme goes to navController, themeColor to startDestination, landscapePlayer to
     * defaultPlaylistId, the view model stays in userPreferencesViewModel and channelsOrder goes
     * to playlist. settingsContent reads the slots in this order.
     */
    constructor(
        theme: MutableState<Themes?>,
        userPreferencesViewModel: UserPreferencesViewModel,
        themeColor: MutableState<Int?>,
        landscapePlayer: MutableState<Boolean?>,
        channelsOrder: MutableState<Int?>
    ) : this(theme, themeColor, landscapePlayer, userPreferencesViewModel, channelsOrder, 6)

    /**
     * Slot order: navController stays in navController, configViewModel goes to startDestination,
     * coroutineScope to defaultPlaylistId, drawerState to userPreferencesViewModel and context to
     * playlist. flowRow reads the slots in this order.
     */
    constructor(
        configViewModel: ConfigViewModel,
        navController: NavHostController,
        coroutineScope: CoroutineScope,
        drawerState: DrawerState,
        context: Context
    ) : this(navController, configViewModel, coroutineScope, drawerState, context, 2)

    /**
     * Needs an instance built with the primary constructor, where the slots hold the real
     * navigation values under their own names.
     */
    @OptIn(ExperimentalSharedTransitionApi::class)
    @Composable
    fun sharedTransitionLayout(sharedTransitionScope: SharedTransitionScope) {
        // Provides the shared-transition scope as a composition local, so screens inside the nav
        // host can read it without it being passed down as a parameter.
        CompositionLocalProvider(LocalSharedTransitionScope provides sharedTransitionScope) {
            MainNavHostContent(
                navController = navController as NavHostController,
                startDestination = startDestination as String,
                defaultPlaylistId = defaultPlaylistId as Ref.IntRef,
                userPreferencesViewModel = userPreferencesViewModel as UserPreferencesViewModel,
                playlist = playlist as Playlist?
            ).invoke()
        }
    }

    @Composable
    fun centerAlignedTopAppBar(rowScope: RowScope) {
        // The search flag lives in the userPreferencesViewModel slot. Close sets it to false and
        // Search sets it to true, and each write recomposes this bar so the other icon appears.
        val isSearchVisible = userPreferencesViewModel as MutableState<Boolean>
        if (isSearchVisible.value) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Cancel",
                modifier = Modifier
                    .clickable(onClick = remember { { isSearchVisible.value = false } })
            )
        } else {
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = "Search",
                modifier = Modifier
                    .clickable(onClick = remember { { isSearchVisible.value = true } })
            )
        }
        // Only CONNECTED shows the connected cast icon; any other status, null included, shows the
        // plain cast icon.
        val castStatus = playlist as MutableState<CastStatus?>
        val castIcon = if (castStatus.value == CastStatus.CONNECTED) Icons.Filled.CastConnected else Icons.Filled.Cast
        Spacer(Modifier.width(smallSpacing))
        // The click lambda is remembered with the callback as its key, so passing a new callback
        // instance also rebuilds the click handler.
        val onCastClick = navController as () -> Unit
        Icon(
            imageVector = castIcon,
            contentDescription = "Cast",
            modifier = Modifier
                .clickable(onClick = remember(onCastClick) { { onCastClick() } })
        )
        Spacer(Modifier.width(smallSpacing))
        // The startDestination slot holds the current LayoutType. With LIST, the List icon shows
        // and a click asks for GRID. With GRID or null, the grid icon shows and a click asks for
        // LIST.
        val onLayoutTypeChange = defaultPlaylistId as (LayoutType) -> Unit
        if (startDestination as LayoutType? == LayoutType.LIST) {
            Icon(
                imageVector = Icons.Filled.List,
                contentDescription = "Show List",
                modifier = Modifier
                    .clickable(onClick = remember(onLayoutTypeChange) { { onLayoutTypeChange(LayoutType.GRID) } })
            )
        } else {
            Icon(
                imageVector = Icons.Filled.GridView,
                contentDescription = "Show Grid",
                modifier = Modifier
                    .clickable(onClick = remember(onLayoutTypeChange) { { onLayoutTypeChange(LayoutType.LIST) } })
            )
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun flowRow(flowRowScope: FlowRowScope) {
        // Each drawer entry first launches drawerState.close() in the scope and then runs its
        // action at once. launch returns straight away, so navigation starts while the drawer is
        // still animating closed.
        val configViewModel = startDestination as ConfigViewModel
        val controller = navController as NavHostController
        val coroutineScope = defaultPlaylistId as CoroutineScope
        val drawerState = userPreferencesViewModel as DrawerState
        NavDrawerItem(stringResource(R.string.playlists), R.drawable.playlists) {
            coroutineScope.launch { drawerState.close() }
            controller.navigate(Screens.PLAYLISTS.route)
        }
        NavDrawerItem(stringResource(R.string.pair_tv), R.drawable.sync2) {
            coroutineScope.launch { drawerState.close() }
            controller.navigate(Screens.PAIR_TV.route)
        }
        NavDrawerItem(stringResource(R.string.configuration), R.drawable.cogwheel) {
            coroutineScope.launch { drawerState.close() }
            controller.navigate(Screens.SETTINGS.route)
        }
        // The Premium entry is shown only when the remote config flag reads true. The flag is read
        // again on every recomposition.
        if (configViewModel.remoteConfigDataSource.firebaseRemoteConfig["premium_available"].asBoolean()) {
            NavDrawerItem("Premium", R.drawable.pro_check) {
                coroutineScope.launch { drawerState.close() }
                controller.navigate(Screens.PREMIUM.route)
            }
        }
        // The Telegram entry is shown only when the configured link is non-empty. A click opens
        // that string as a URI with ACTION_VIEW, using the Context held in the playlist slot.
        if (configViewModel.socialTelegram.length > 0) {
            val context = playlist as Context
            NavDrawerItem("Telegram", R.drawable.telegram1) {
                coroutineScope.launch { drawerState.close() }
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(configViewModel.socialTelegram)))
            }
        }
    }

    @Composable
    fun dropdownMenu(columnScope: ColumnScope) {
        // Slots: the channel, a favorite callback, the menu's expanded flag and a favorite state
        // that decides between the filled and outlined heart.
        val channel = startDestination as Channel
        val onFavoriteClick = navController as (Channel) -> Unit
        val expanded = userPreferencesViewModel as MutableState<Boolean>
        val isFavorite = playlist as State<Boolean>
        DropdownMenuItem(
            text = { Text(channel.name) },
            onClick = remember(onFavoriteClick, channel) {
                {
                    onFavoriteClick(channel)
                    expanded.value = false
                }
            },
            leadingIcon = {
                Icon(
                    imageVector = if (isFavorite.value) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = null
                )
            }
        )
        // The Info item runs its callback and then collapses the menu, in the same order as the
        // favorite item.
        val onInfoClick = defaultPlaylistId as () -> Unit
        DropdownMenuItem(
            text = { Text("Info") },
            onClick = remember(onInfoClick) {
                {
                    onInfoClick()
                    expanded.value = false
                }
            },
            leadingIcon = { Icon(imageVector = Icons.Filled.Info, contentDescription = null) }
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun playlistsContent(paddingValues: PaddingValues) {
        // showSheet is shared between the Add button and the bottom sheet below it; it is the only
        // switch that opens and closes the form.
        val showSheet = startDestination as MutableState<Boolean>
        val playlists = defaultPlaylistId as MutableState<List<Playlist>?>
        val playlistsViewModel = userPreferencesViewModel as PlaylistsViewModel
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = paddingValues.calculateTopPadding())
                .padding(horizontal = boxHorizontalPadding)
        ) {
            CustomButton(
                text = stringResource(R.string.playlist_add_button),
                icon = Icons.Filled.Add,
                modifier = Modifier.align(Alignment.End),
                onClick = remember { { showSheet.value = true } }
            )
            Spacer(Modifier.height(normalSpacing))
            // Rows are drawn only once playlists is non-null. While it is null, only the Add
            // button shows, and an empty list leaves the area under the button blank.
            playlists.value?.let { list ->
                val controller = navController as NavHostController
                LazyColumn(verticalArrangement = Arrangement.spacedBy(normalSpacing)) {
                    items(list) { item -> PlaylistItem(item, playlistsViewModel, controller) }
                }
            }
        }
        // The sheet sits outside the Column and is composed only while showSheet is true.
        // skipPartiallyExpanded opens it fully. Dismissing it, or the form's completion callback,
        // sets the flag back to false and removes the sheet.
        if (showSheet.value) {
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            ModalBottomSheet(
                onDismissRequest = remember { { showSheet.value = false } },
                sheetState = sheetState
            ) {
                // The playlist slot may be null, and the form receives it as is.
                PlaylistForm(playlist as Playlist?, playlistsViewModel) { showSheet.value = false }
            }
        }
    }

    @Composable
    fun linksBottomSheet(columnScope: ColumnScope) {
        val showLinks = startDestination as MutableState<Boolean>
        // Remembered without keys, so the same dismiss lambda is reused across recompositions.
        val onDismiss = remember { { showLinks.value = false } }
        val serie = defaultPlaylistId as MutableState<Serie>
        val season = userPreferencesViewModel as MutableState<Season?>
        val episode = playlist as MutableState<Int?>
        val serieDetailsViewModel = navController as SerieDetailsViewModel
        // The arguments fall back to season 1 and episode 1 when their states are null. The title
        // interpolates the raw values, so the Season's own toString appears between the name and
        // the "x". For example, episode 3 gives a title ending in "x3".
        LinksModal(
            onDismiss = onDismiss,
            id = serie.value.id,
            title = "${serie.value.name} ${season.value}x${episode.value}",
            playlistId = serieDetailsViewModel.playlistId,
            season = season.value?.num ?: 1,
            episode = episode.value ?: 1
        )
    }

    /**
     * Each of the four rows appears only once its state is non-null, so rows show up separately as
     * their values arrive.
     */
    @Composable
    fun settingsContent(paddingValues: PaddingValues) {
        val theme = navController as MutableState<Themes?>
        val model = userPreferencesViewModel as UserPreferencesViewModel
        val themeColor = startDestination as MutableState<Int?>
        val landscapePlayer = defaultPlaylistId as MutableState<Boolean?>
        val channelsOrder = playlist as MutableState<Int?>
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = boxHorizontalPadding),
            verticalArrangement = Arrangement.spacedBy(bigSpacing)
        ) {
            theme.value?.let { selectedTheme ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.fillMaxWidth(0.6f)) {
                        Text(stringResource(R.string.settints_appearance), style = MaterialTheme.typography.titleMedium)
                        Text(stringResource(R.string.settints_appearance_summary), style = MaterialTheme.typography.labelMedium)
                    }
                    // The choice goes to the view model only; this block never writes the theme
                    // state it displays.
                    DrownDownField(stringArrayResource(R.array.settings_options_theme).toList(), selectedTheme.value) {
                        model.setTheme(it)
                    }
                }
            }
            themeColor.value?.let { color ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.fillMaxWidth(0.6f)) {
                        Text(stringResource(R.string.settings_theme), style = MaterialTheme.typography.titleMedium)
                        Text(stringResource(R.string.settings_theme_summary), style = MaterialTheme.typography.labelMedium)
                    }
                    DrownDownField(stringArrayResource(R.array.settings_options_theme_color).toList(), color) {
                        model.setThemeColor(it)
                    }
                }
            }
            landscapePlayer.value?.let { landscape ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.fillMaxWidth(0.6f)) {
                        Text(stringResource(R.string.settings_landscape_player), style = MaterialTheme.typography.titleMedium)
                        Text(stringResource(R.string.settings_landscape_player_summary), style = MaterialTheme.typography.labelMedium)
                    }
                    // Toggling calls the view model and does not change landscapePlayer here. The
                    // switch shows the new position only after that state is updated.
                    Switch(
                        checked = landscape,
                        onCheckedChange = { model.setLandscapePlayer(it) },
                        colors = SwitchDefaults.colors(
                            uncheckedTrackColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.2f),
                            uncheckedBorderColor = MaterialTheme.colorScheme.primaryContainer
                        )
                    )
                }
            }
            channelsOrder.value?.let {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.fillMaxWidth(0.6f)) {
                        Text(stringResource(R.string.settings_channels_order), style = MaterialTheme.typography.titleMedium)
                        Text(stringResource(R.string.settings_channels_order_text), style = MaterialTheme.typography.labelMedium)
                    }
                    // The options are listed with popularity first and alphabetical second.
                    val options = listOf(
                        stringResource(R.string.settings_option_popularity),
                        stringResource(R.string.settings_option_alphabetically)
                    )
                    // The !! cannot fail inside this let, because the same value was just checked
                    // as non-null.
                    DrownDownField(options, channelsOrder.value!!) {
                        model.setChannelsOrder(it)
                    }
                }
            }
        }
    }

    @Composable
    fun vodRow(scope: BoxWithConstraintsScope) {
        val spacing = if (isPortrait) normalSpacing else extraBigSpacing
        // Tablets show 4 columns in portrait and 7 in landscape; phones show 3 and 6.
        val columns = if (isTablet) {
            if (isPortrait) 4 else 7
        } else {
            if (isPortrait) 3 else 6
        }
        // Each item takes an equal share of the width, minus one padding and one spacing. For
        // example, 360dp across 3 columns gives 120dp, and with a 16dp padding and 8dp spacing the
        // item is 96dp wide.
        var itemWidth = scope.maxWidth / columns
        itemWidth = itemWidth - boxHorizontalPadding - spacing
        // The list, the category and the three callbacks are passed unchanged to every VodItem.
        val vods = navController as List<Any?>
        val category = startDestination as Category
        val onItemFocus = defaultPlaylistId as (Any?) -> Unit
        val onItemClick = userPreferencesViewModel as (Any?) -> Unit
        val onItemAction = playlist as (Any?, Any?) -> Unit
        LazyRow(
            contentPadding = PaddingValues(horizontal = boxHorizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            items(vods) { item ->
                VodItem(item, category, itemWidth, onItemFocus, onItemClick, onItemAction)
            }
        }
    }
}
