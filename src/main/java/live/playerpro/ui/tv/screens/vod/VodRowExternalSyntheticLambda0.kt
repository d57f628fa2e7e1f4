/*
 * Dispatches a single Function1 object to one of sixteen behaviours, chosen by the `$r8$classId`
 * fixed at construction. The behaviours are focus handlers that mirror focus into Boolean state, a
 * navigation graph builder that registers every route with its arguments, disposal-object
 * factories for the player and ads, favorite toggles on a ChannelsViewModel, lazy-list builders
 * that add one item per element, and a handler that appends text to a playlist field. Three slots,
 * `f$0`, `f$1` and `f$2`, hold whatever the chosen branch needs. Each branch casts them to its own
 * types, so a mismatched constructor and classId fail with ClassCastException at invoke time. Most
 * branches return Unit, but branches 2 and 11 return a disposal object.
 */
package live.playerpro.ui.tv.screens.vod

import androidx.activity.EdgeToEdgeBase
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusStateImpl
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentKt
import androidx.navigation.`NavController$$ExternalSyntheticLambda0`
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.`NavHostKt$NavHost$32`
import com.ogury.ad.internal.`g4$$ExternalSyntheticLambda2`
import kotlin.NoWhenBranchMatchedException
import kotlin.collections.CollectionsKt__CollectionsKt
import kotlin.jvm.internal.Ref
import kotlin.text.RegexKt
import live.playerpro.`App$$ExternalSyntheticLambda0`
import live.playerpro.model.Channel
import live.playerpro.model.ChannelCategory
import live.playerpro.model.ChannelsData
import live.playerpro.model.Episode
import live.playerpro.model.MediaPlayable
import live.playerpro.model.Playlist
import live.playerpro.model.Season
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.phone.`ComposableSingletons$NavigationKt`
import live.playerpro.ui.phone.`NavigationKt$MainNavHost$1$1$$ExternalSyntheticLambda12`
import live.playerpro.ui.phone.`NavigationKt$MainNavHost$1$1$$ExternalSyntheticLambda9`
import live.playerpro.ui.phone.`NavigationKt$MainNavHost$1$1$1$3`
import live.playerpro.ui.phone.screens.series.`PortraitKt$Portrait$lambda$11$lambda$2$$inlined$items$default$3`
import live.playerpro.ui.tv.composables.`HomeBarKt$$ExternalSyntheticLambda2`
import live.playerpro.ui.tv.screens.channels.`ChannelListKt$$ExternalSyntheticLambda5`
import live.playerpro.ui.tv.screens.player.`PlayerKt$Player$lambda$7$$inlined$onDispose$1`
import live.playerpro.ui.tv.screens.playlists.Fields
import live.playerpro.ui.tv.screens.search.`SearchScreenKt$$ExternalSyntheticLambda16`
import live.playerpro.ui.tv.screens.search.`SearchScreenKt$Tv$lambda$55$$inlined$itemsIndexed$default$2`
import live.playerpro.ui.tv.screens.series.`SerieDetailsScreenKt$Body$2$invoke$lambda$12$lambda$11$lambda$10$lambda$9$lambda$8$$inlined$itemsIndexed$default$3`
import live.playerpro.util.ads.AdsManager
import live.playerpro.util.ads.`AdsManager$$ExternalSyntheticLambda1`
import live.playerpro.util.player.PlayerObject
import live.playerpro.viewmodel.AddPlaylistViewModel
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.DataViewModel
import live.playerpro.viewmodel.PlaylistsViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

/**
 * Several merged lambda bodies; [`$r8$classId`] selects which one runs.
 */
class VodRowExternalSyntheticLambda0 : Function1<Any?, Any?> {
    /**
     * Branch selector read on every invoke; the values 0 to 14 have their own branch, and any
     * other value, negative or larger, runs the final else branch.
     */
    @JvmField val `$r8$classId`: Int
    /**
     * Slot filling depends on the constructor: the first two constructors put their first
     * parameter in `f$1`, while the third puts its second parameter there, so check which
     * constructor a caller used before reading a slot.
     */
    @JvmField val `f$1`: Any?
    @JvmField val `f$0`: Any?
    @JvmField val `f$2`: Any?

    constructor(receiver: Any?, state: MutableState<*>, state1: MutableState<*>, classId: Int) {
        `$r8$classId` = classId
        `f$1` = receiver
        `f$0` = state
        `f$2` = state1
    }

    /**
     * Stores the receiver in `f$1`, the extra argument in `f$2` and the state in `f$0`; swapping
     * argument and state here would break the casts in whichever branch uses this constructor.
     */
    constructor(receiver: Any?, argument: Any?, state: MutableState<*>, classId: Int) {
        `$r8$classId` = classId
        `f$1` = receiver
        `f$2` = argument
        `f$0` = state
    }

    /**
     * Stores the arguments in plain slot order: first in `f$0`, second in `f$1`, third in `f$2`.
     */
    constructor(first: Any?, second: Any?, third: Any?, classId: Int) {
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = second
        `f$2` = third
    }

    /**
     * Every branch casts the input and the slots it needs; nothing is checked ahead of time, so a
     * wrong type surfaces only when that branch runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        val unit = Unit
        when (`$r8$classId`) {
            0 -> {
                // Focus handler: the flag becomes true when this node or any child holds focus.
                // onInfoChange is called with two nulls on every focus change, gained or lost, and
                // onFocus then runs only when focus is held.
                val focusState = input as FocusStateImpl
                val isFocused = `f$0` as MutableState<Boolean>
                val onInfoChange = `f$1` as Function2<Any?, Any?, Any?>
                val onFocus = `f$2` as Function0<Any?>
                isFocused.value = focusState.isFocused || focusState.hasFocus
                onInfoChange.invoke(null, null)
                if (focusState.isFocused || focusState.hasFocus) {
                    onFocus.invoke()
                }
                return unit
            }
            1 -> {
                // Builds the navigation graph. Each composable call registers one route from
                // Screens with its argument list and content, and routes without arguments pass
                // null instead of a list.
                val builder = input as NavGraphBuilder
                // A single shared IntRef goes to the playlistId argument builders of the Playlist,
                // Television, Movies and Series routes, each with its own selector 0 to 3.
                val ref = `f$0` as Ref.IntRef
                EdgeToEdgeBase.`composable$default`(builder, Screens.Loading.invoke(), null,
                        `ComposableSingletons$NavigationKt`.lambda_1, 254)
                EdgeToEdgeBase.`composable$default`(builder, Screens.Welcome.invoke(), null,
                        `ComposableSingletons$NavigationKt`.lambda_2, 254)
                EdgeToEdgeBase.`composable$default`(builder, Screens.Playlists.invoke(),
                        RegexKt.listOf(NavArgumentKt.navArgument("playlistAdd",
                        `App$$ExternalSyntheticLambda0`(9))), `ComposableSingletons$NavigationKt`.lambda_3, 252)
                val playlistRoute = Screens.Playlist.invoke()
                val playlistArguments = RegexKt.listOf(NavArgumentKt.navArgument("playlistId",
                        `NavigationKt$MainNavHost$1$1$$ExternalSyntheticLambda12`(ref, 0)))
                // Only the Playlist route content captures the UserPreferencesViewModel from
                // `f$1`; the routes registered with `ComposableSingletons$NavigationKt` lambdas
                // capture nothing from this object.
                val playlistContent = `NavigationKt$MainNavHost$1$1$1$3`(`f$1` as UserPreferencesViewModel, 0)
                EdgeToEdgeBase.`composable$default`(builder, playlistRoute, playlistArguments,
                        ComposableLambdaImpl(-1093909901, playlistContent, true), 252)
                EdgeToEdgeBase.`composable$default`(builder, Screens.Television.invoke(),
                        RegexKt.listOf(NavArgumentKt.navArgument("playlistId",
                        `NavigationKt$MainNavHost$1$1$$ExternalSyntheticLambda12`(ref, 1))),
                        `ComposableSingletons$NavigationKt`.lambda_4, 252)
                EdgeToEdgeBase.`composable$default`(builder, Screens.Movies.invoke(),
                        RegexKt.listOf(NavArgumentKt.navArgument("playlistId",
                        `NavigationKt$MainNavHost$1$1$$ExternalSyntheticLambda12`(ref, 2))),
                        `ComposableSingletons$NavigationKt`.lambda_5, 252)
                EdgeToEdgeBase.`composable$default`(builder, Screens.Series.invoke(),
                        RegexKt.listOf(NavArgumentKt.navArgument("playlistId",
                        `NavigationKt$MainNavHost$1$1$$ExternalSyntheticLambda12`(ref, 3))),
                        `ComposableSingletons$NavigationKt`.lambda_7, 252)
                // Detail routes for Movie and Serie take itemId plus playlistId, while the two
                // category routes below take playlistId, categoryId and categoryName, in that
                // order.
                EdgeToEdgeBase.`composable$default`(builder, Screens.Movie.invoke(),
                        CollectionsKt__CollectionsKt.listOf(*arrayOf<NamedNavArgument>(NavArgumentKt.navArgument("itemId",
                        `App$$ExternalSyntheticLambda0`(6)),
                        NavArgumentKt.navArgument("playlistId", `App$$ExternalSyntheticLambda0`(7)))),
                        `ComposableSingletons$NavigationKt`.lambda_8, 252)
                EdgeToEdgeBase.`composable$default`(builder, Screens.MoviesCategory.invoke(),
                        CollectionsKt__CollectionsKt.listOf(*arrayOf<NamedNavArgument>(NavArgumentKt.navArgument("playlistId",
                        `App$$ExternalSyntheticLambda0`(8)),
                        NavArgumentKt.navArgument("categoryId", `App$$ExternalSyntheticLambda0`(10)),
                        NavArgumentKt.navArgument("categoryName", `App$$ExternalSyntheticLambda0`(11)))),
                        `ComposableSingletons$NavigationKt`.lambda_9, 252)
                EdgeToEdgeBase.`composable$default`(builder, Screens.SeriesCategory.invoke(),
                        CollectionsKt__CollectionsKt.listOf(*arrayOf<NamedNavArgument>(NavArgumentKt.navArgument("playlistId",
                        `App$$ExternalSyntheticLambda0`(12)),
                        NavArgumentKt.navArgument("categoryId", `App$$ExternalSyntheticLambda0`(13)),
                        NavArgumentKt.navArgument("categoryName", `App$$ExternalSyntheticLambda0`(14)))),
                        `ComposableSingletons$NavigationKt`.lambda_10, 252)
                EdgeToEdgeBase.`composable$default`(builder, Screens.Serie.invoke(),
                        CollectionsKt__CollectionsKt.listOf(*arrayOf<NamedNavArgument>(NavArgumentKt.navArgument("itemId",
                        `App$$ExternalSyntheticLambda0`(15)),
                        NavArgumentKt.navArgument("playlistId", `App$$ExternalSyntheticLambda0`(16)))),
                        `ComposableSingletons$NavigationKt`.lambda_11, 252)
                // The add-by-code route declares two arguments, code and device, each with its own
                // builder.
                EdgeToEdgeBase.`composable$default`(builder, Screens.PlaylistsAddByCode.invoke(),
                        CollectionsKt__CollectionsKt.listOf(*arrayOf<NamedNavArgument>(NavArgumentKt.navArgument("code",
                        `App$$ExternalSyntheticLambda0`(17)),
                        NavArgumentKt.navArgument("device", `App$$ExternalSyntheticLambda0`(18)))),
                        `ComposableSingletons$NavigationKt`.lambda_12, 252)
                EdgeToEdgeBase.`composable$default`(builder, Screens.Premium.invoke(), null,
                        `ComposableSingletons$NavigationKt`.lambda_13, 254)
                EdgeToEdgeBase.`composable$default`(builder, Screens.PairTv.invoke(), null,
                        `ComposableSingletons$NavigationKt`.lambda_14, 254)
                EdgeToEdgeBase.`composable$default`(builder, Screens.Settings.invoke(), null,
                        `ComposableSingletons$NavigationKt`.lambda_15, 254)
                // The PlaylistsAdd route takes its four argument defaults from the Playlist in
                // `f$2`, using builder selectors 0 to 3 for url, user, pass and name. The same
                // playlist is also passed to the screen content.
                val addRoute = Screens.PlaylistsAdd.invoke()
                val playlist = `f$2` as Playlist
                val addArguments = CollectionsKt__CollectionsKt.listOf(*arrayOf<NamedNavArgument>(NavArgumentKt.navArgument("playlistUrl",
                        `NavigationKt$MainNavHost$1$1$$ExternalSyntheticLambda9`(playlist, 0)),
                        NavArgumentKt.navArgument("playlistUser",
                        `NavigationKt$MainNavHost$1$1$$ExternalSyntheticLambda9`(playlist, 1)),
                        NavArgumentKt.navArgument("playlistPass",
                        `NavigationKt$MainNavHost$1$1$$ExternalSyntheticLambda9`(playlist, 2)),
                        NavArgumentKt.navArgument("playlistName",
                        `NavigationKt$MainNavHost$1$1$$ExternalSyntheticLambda9`(playlist, 3))))
                val addContent = `NavigationKt$MainNavHost$1$1$1$3`(playlist, 1)
                EdgeToEdgeBase.`composable$default`(builder, addRoute, addArguments,
                        ComposableLambdaImpl(1856944476, addContent, true), 252)
                return unit
            }
            2 -> {
                // Ignores its input and returns a disposal object built from the AdsManager in
                // `f$0`, the DataViewModel in `f$1` and the remaining-time int state in `f$2`.
                val adsManager = `f$0` as AdsManager
                val remainingTime = `f$2` as ParcelableSnapshotMutableIntState
                return `PlayerKt$Player$lambda$7$$inlined$onDispose$1`(adsManager, `f$1` as DataViewModel, remainingTime, 4)
            }
            3 -> {
                // Play handler: it clears the flag in `f$0`, then passes the current loadInMedia2
                // value to onPlay, then resets loadInMedia2 to false. Reading the value before the
                // reset means a true value applies to exactly one play call.
                val playable = input as MediaPlayable
                val onPlay = `f$1` as `ChannelListKt$$ExternalSyntheticLambda5`
                val state = `f$0` as MutableState<Boolean>
                val loadInMedia2 = `f$2` as MutableState<Boolean>
                state.value = false
                val value = loadInMedia2.value
                onPlay.invoke(playable, value)
                loadInMedia2.value = false
                return unit
            }
            4 -> {
                // Favorite toggle for a fixed playable: true inserts and false deletes, both keyed
                // by the playlist id read from state at call time and the playable's id. A
                // playlist change after construction is therefore seen.
                val favorite = input as Boolean
                val playlistState = `f$0` as State<Playlist>
                val model = `f$1` as ChannelsViewModel
                val playable = `f$2` as MediaPlayable
                if (favorite) {
                    model.insertFavorite(playlistState.value.id, playable.id)
                } else {
                    model.deleteFavorite(playlistState.value.id, playable.id)
                }
                return unit
            }
            5 -> {
                // Adds one lazy item per list element, and the count is read once here. The key is
                // null, so the lazy list uses its default position-based keys.
                val content = input as LazyListIntervalContent
                val list = `f$0` as List<*>
                val navController = `f$2` as NavHostController
                val size = list.size
                val contentType = `PortraitKt$Portrait$lambda$11$lambda$2$$inlined$items$default$3`(list, 14)
                val itemContent = `NavHostKt$NavHost$32`(list, `f$1` as PlaylistsViewModel, navController, 1)
                content.items(size, null, contentType, ComposableLambdaImpl(-632812321, itemContent, true))
                return unit
            }
            6 -> {
                // When focus leaves the tab row, focusedTabIndex is reset to the selected screen's
                // position in the list in `f$1`. If the screen is not in the list, indexOf stores
                // -1; while focus is held, the index is left alone.
                val focusState = input as FocusStateImpl
                val selectedScreen = `f$0` as State<*>
                val focusedTabIndex = `f$2` as ParcelableSnapshotMutableIntState
                if (!focusState.hasFocus) {
                    val value = selectedScreen.value as Screens
                    focusedTabIndex.intValue = (`f$1` as List<*>).indexOf(value)
                }
                return unit
            }
            7 -> {
                // Mirrors branch 4 with the roles swapped: the playlist is fixed and the channel
                // is read from state. When no channel is selected, the state holds null and the
                // call does nothing.
                val favorite = input as Boolean
                val channelState = `f$0` as State<Channel?>
                val model = `f$1` as ChannelsViewModel
                val playlist = `f$2` as Playlist
                val value = channelState.value
                if (value != null) {
                    if (favorite) {
                        model.insertFavorite(playlist.id, value.id)
                    } else {
                        model.deleteFavorite(playlist.id, value.id)
                    }
                }
                return unit
            }
            8 -> {
                // Selects the channel and clears showPause only when the Boolean in `f$1` is true.
                // That flag is fixed at construction, so an instance built with false ignores
                // every call.
                val channel = input as Channel
                val showPause = `f$0` as MutableState<Boolean>
                val selectedChannel = `f$2` as MutableState<Channel>
                val enabled = `f$1` as Boolean
                if (enabled) {
                    showPause.value = false
                    selectedChannel.value = channel
                }
                return unit
            }
            9 -> {
                // Reads the link list state once, so the item count and the list handed to the
                // item content come from the same value even if the state changes mid-build.
                val content = input as LazyListIntervalContent
                val linkList = `f$0` as State<List<*>>
                val focusRequester = `f$1` as FocusRequester
                val onSelect = `f$2` as `SearchScreenKt$$ExternalSyntheticLambda16`
                val value = linkList.value
                val size = value.size
                val contentType = `PortraitKt$Portrait$lambda$11$lambda$2$$inlined$items$default$3`(value, 26)
                val itemContent = `NavHostKt$NavHost$32`(value, focusRequester, onSelect, 2)
                content.items(size, null, contentType, ComposableLambdaImpl(-1091073711, itemContent, true))
                return unit
            }
            10 -> {
                val content = input as LazyListIntervalContent
                // Adds one lazy item per category of the current channels data, and every
                // category's content shares the category focus requester and the state from `f$2`.
                val data = `f$0` as State<ChannelsData>
                val categoryFr = `f$1` as FocusRequester
                val state = `f$2` as MutableState<*>
                val categories: List<ChannelCategory> = data.value.categories
                val size = categories.size
                val contentType = `SearchScreenKt$Tv$lambda$55$$inlined$itemsIndexed$default$2`(categories, 2)
                val itemContent = `SerieDetailsScreenKt$Body$2$invoke$lambda$12$lambda$11$lambda$10$lambda$9$lambda$8$$inlined$itemsIndexed$default$3`(categories,
                        categoryFr, state, 1)
                content.items(size, null, contentType, ComposableLambdaImpl(-1091073711, itemContent, true))
                return unit
            }
            11 -> {
                // Installs an error listener that writes to the state in `f$0` and adds a new
                // lifecycle observer for the player. It then returns a disposal object holding the
                // owner, observer and player. Each invoke registers another observer.
                val playerObject = `f$1` as PlayerObject
                val lifecycleOwner = `f$2` as LifecycleOwner
                val showError = `f$0` as MutableState<*>
                playerObject.errorListener = `HomeBarKt$$ExternalSyntheticLambda2`(showError, 28)
                val observer = `NavController$$ExternalSyntheticLambda0`(playerObject, 2)
                lifecycleOwner.lifecycle.addObserver(observer)
                return `PlayerKt$Player$lambda$7$$inlined$onDispose$1`(lifecycleOwner, observer, playerObject, 0)
            }
            12 -> {
                val text = input as String
                val field = `f$0` as State<Fields>
                val playlistState = `f$2` as State<Playlist>
                // The Fields ordinal picks the field: 0 is url, 1 is username, 2 is password and 3
                // is name. Any other ordinal throws NoWhenBranchMatchedException.
                val ordinal = field.value.ordinal
                val model = `f$1` as AddPlaylistViewModel
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw NoWhenBranchMatchedException()
                            }
                            // Appends to the current value rather than replacing it: a name "Home"
                            // with typed text "1" becomes "Home1". The playlist state is read at
                            // call time.
                            model.updateName(playlistState.value.name + text)
                        } else {
                            model.updatePassword(playlistState.value.password + text)
                        }
                    } else {
                        model.updateUsername(playlistState.value.username + text)
                    }
                } else {
                    model.updateUrl(playlistState.value.url + text)
                }
                return unit
            }
            13 -> {
                // Like branch 5, but the content type comes from the indexed helper and the item
                // content gets the action in `f$1` plus the navigation controller.
                val content = input as LazyListIntervalContent
                val list = `f$0` as List<*>
                val onItemAction = `f$1` as `g4$$ExternalSyntheticLambda2`
                val navController = `f$2` as NavHostController
                val size = list.size
                val contentType = `SearchScreenKt$Tv$lambda$55$$inlined$itemsIndexed$default$2`(list, 3)
                val itemContent = `NavHostKt$NavHost$32`(list, onItemAction, navController, 3)
                content.items(size, null, contentType, ComposableLambdaImpl(-632812321, itemContent, true))
                return unit
            }
            14 -> {
                // Episodes come from the Season captured at construction, not from state. A
                // different season needs a new instance, and every episode item shares the
                // first-episode requester and the selected-episode state.
                val content = input as LazyListIntervalContent
                val season = `f$1` as Season
                val firstEpisodeFr = `f$2` as FocusRequester
                val selectedEpisode = `f$0` as MutableState<*>
                val episodes: List<Episode> = season.episodes
                val size = episodes.size
                val contentType = `SearchScreenKt$Tv$lambda$55$$inlined$itemsIndexed$default$2`(episodes, 8)
                val itemContent = `SerieDetailsScreenKt$Body$2$invoke$lambda$12$lambda$11$lambda$10$lambda$9$lambda$8$$inlined$itemsIndexed$default$3`(episodes,
                        firstEpisodeFr, selectedEpisode, 0)
                content.items(size, null, contentType, ComposableLambdaImpl(-1091073711, itemContent, true))
                return unit
            }
            else -> {
                // Same shape as branch 9, using a select callback of another type. It also runs
                // for any classId without its own branch.
                val content = input as LazyListIntervalContent
                val linkList = `f$0` as State<List<*>>
                val focusRequester = `f$1` as FocusRequester
                val onSelect = `f$2` as `AdsManager$$ExternalSyntheticLambda1`
                val value = linkList.value
                val size = value.size
                val contentType = `SearchScreenKt$Tv$lambda$55$$inlined$itemsIndexed$default$2`(value, 9)
                val itemContent = `NavHostKt$NavHost$32`(value, focusRequester, onSelect, 4)
                content.items(size, null, contentType, ComposableLambdaImpl(-1091073711, itemContent, true))
                return unit
            }
        }
    }
}
