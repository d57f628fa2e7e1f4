/*
 * Hosts the phone UI in Compose. onCreate initializes PlayersManager, records in a StateFlow
 * whether the launch intent carried a "screen" extra, and sets PLProApp as content; onNewIntent
 * later sets that flow to true. PLProApp draws nothing until theme, theme color and playlists have
 * loaded, then wraps HandleNotifications and AppBody in PLProComposeTheme. AppBody creates the nav
 * controller and a CastManager, reacts to each change of the flow, and hands its objects to
 * screens through composition locals.
 */
package live.playerpro

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import live.playerpro.model.Playlist
import live.playerpro.player.dlna.CastManager
import live.playerpro.ui.phone.MainNavHost
import live.playerpro.ui.phone.theme.PLProComposeTheme
import live.playerpro.util.NotificationsPermission
import live.playerpro.util.ads.AdsManager
import live.playerpro.ui.phone.screens.update.CheckUpdate
import live.playerpro.util.player.PlayersManager
import live.playerpro.viewmodel.AuthViewModel
import live.playerpro.viewmodel.ConfigViewModel
import live.playerpro.viewmodel.PlaylistsViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

import npdcc0.DtcLoader
import npdcc0.hidden.Hidden0

/*
 * Composition locals for screens below a provider. Readers recompose when the provided value
 * changes. Each default runs only when a value is read with no provider above.
 */
val LocalPlaylistsVM: ProvidableCompositionLocal<PlaylistsViewModel> = compositionLocalOf { throw IllegalStateException("No value") }
/**
 * These four throw when read with no provider above; AppBody provides all of them, so only
 * composables under AppBody may read them.
 */
val LocalNavController: ProvidableCompositionLocal<NavHostController> = compositionLocalOf { throw IllegalStateException("No value") }
val LocalCastManager: ProvidableCompositionLocal<CastManager> = compositionLocalOf { throw IllegalStateException("No value ") }
val LocalAuthManager: ProvidableCompositionLocal<AuthViewModel> = compositionLocalOf { throw IllegalStateException("No value ") }
/**
 * This local and the next default to null rather than throwing, so readers must handle a missing
 * scope; this file provides neither.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
val LocalSharedTransitionScope: ProvidableCompositionLocal<SharedTransitionScope?> = compositionLocalOf { null }
val LocalAnimatedVisibilityScope: ProvidableCompositionLocal<AnimatedVisibilityScope?> = compositionLocalOf { null }

class MainActivity : Hilt_TvActivity(1) {
    /**
     * Set from the launch intent in onCreate and to true in onNewIntent; AppBody collects it
     * through newIntentReceived.
     */
    val _newIntentReceived = MutableStateFlow(false)
    val newIntentReceived: StateFlow<Boolean> = _newIntentReceived

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent, so it has run before any composable of this activity.
        PlayersManager.init(this)
        enableEdgeToEdge()
        // Started with a "screen" extra (the settings route), the app opens that screen.
        _newIntentReceived.value = intent.hasExtra("screen")
        // App.instance must already be set when onCreate runs, since its authManager and
        // adsManager are read inside the content lambda.
        setContent { PLProApp(App.instance.authManager, App.instance.adsManager) }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * The push-message dialog: extras type "4", title, msg, btn and url (see
     * MainActivityHandleNotifications1).
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun HandleNotifications() {
        // These five states last as long as this composable stays composed;
        // MainActivityHandleNotifications1 receives all of them and the dialog below reads them.
        val title = remember { mutableStateOf("") }
        val msg = remember { mutableStateOf("") }
        val btn = remember { mutableStateOf<String?>(null) }
        val url = remember { mutableStateOf<String?>(null) }
        val showDialog = remember { mutableStateOf(false) }
        // Keyed on Unit, the effect starts once when HandleNotifications enters composition and is
        // not restarted by recomposition.
        LaunchedEffect(Unit) {
            MainActivityHandleNotifications1(this@MainActivity, title, msg, btn, url, showDialog)()
        }
        if (showDialog.value) {
            // Dismissing sets showDialog false; MainActivityHandleNotifications4 draws the title
            // with selector 0 and the message with 1, and MainActivityHandleNotifications3 builds
            // the confirm button from url, btn and showDialog.
            AlertDialog(
                onDismissRequest = { showDialog.value = false },
                confirmButton = { MainActivityHandleNotifications3(url, this@MainActivity, showDialog, btn).TextButton() },
                title = { MainActivityHandleNotifications4(title as MutableState<Any>, 0).invoke(currentComposer, 0) },
                text = { MainActivityHandleNotifications4(msg as MutableState<Any>, 1).invoke(currentComposer, 0) }
            )
        }
    }

    @Composable
    fun AppBody(
        playlistsViewModel: PlaylistsViewModel,
        authViewModel: AuthViewModel,
        adsManager: AdsManager,
        context: Context,
        playlist: Playlist
    ) {
        // Remembered, so the same controller survives recomposition and is the one given to
        // MainNavHost and LocalNavController.
        val navController = rememberNavController()
        // One CastManager per AppBody composition, kept across recompositions and shared through
        // LocalCastManager.
        val castManager = remember { CastManager() }
        LaunchedEffect(Unit) { appBodyStartup(castManager, context, adsManager) }
        val received by newIntentReceived.collectAsStateWithLifecycle()
        // remember keyed on received builds a fresh state seeded with the new value each time
        // received changes. Example: onNewIntent turns false into true, so newIntent starts as
        // true and the effect below restarts with it.
        val newIntent = remember(received) { mutableStateOf(received) }
        // StateFlow skips equal values, so a second onNewIntent while the flow is already true
        // does not restart this effect.
        LaunchedEffect(received) { mainActivityAppBody4(navController, this@MainActivity, newIntent) }
        CompositionLocalProvider(
            LocalNavController provides navController,
            LocalPlaylistsVM provides playlistsViewModel,
            LocalCastManager provides castManager,
            LocalAdsManager provides adsManager,
            LocalAuthManager provides authViewModel
        ) {
            // MainNavHost gets the playlist chosen in PLProApp; CheckUpdate and
            // NotificationsPermission are composed beside it under the same providers.
            MainNavHost(navController, playlist)
            CheckUpdate()
            NotificationsPermission()
        }
    }

    @Composable
    fun PLProApp(authViewModel: AuthViewModel, adsManager: AdsManager) {
        // Inside setContent, hiltViewModel scopes these view models to the activity, so
        // recomposition reuses the same instances.
        val playlistsViewModel = hiltViewModel<PlaylistsViewModel>()
        hiltViewModel<ConfigViewModel>()
        val userPreferencesViewModel = hiltViewModel<UserPreferencesViewModel>()
        val theme by userPreferencesViewModel.theme.collectAsStateWithLifecycle()
        val themeColor by userPreferencesViewModel.themeColor.collectAsStateWithLifecycle()
        val playlists by playlistsViewModel.playlistList.collectAsStateWithLifecycle()
        // Nothing is drawn until the preferences and the playlists have loaded.
        val list = playlists ?: return
        if (theme == null || themeColor == null) return
        // The null check above makes these non-null assertions hold; delegated values cannot be
        // smart-cast.
        PLProComposeTheme(theme!!, themeColor!!) {
            HandleNotifications()
            // The default playlist opens at start; with none, an empty one stands for it.
            AppBody(playlistsViewModel, authViewModel, adsManager, this, list.find { it.isDefault } ?: Playlist())
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return this intent instead of the launch one.
        setIntent(intent)
        // Unlike onCreate, any new intent counts here, with or without a "screen" extra.
        _newIntentReceived.value = true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    companion object {
        /**
         * Runs once when the class is initialized; if the plpro library cannot be found,
         * System.loadLibrary throws UnsatisfiedLinkError and the class cannot be used.
         */
        init {
            // Binds the native implementations of this class's methods; all now have Kotlin
            // bodies.
            DtcLoader.registerNativesForClass(2, MainActivity::class.java)
            Hidden0.special_clinit_2_00(MainActivity::class.java)
            // The playlist hub hashes its requests with the native library, as TvActivity loads it.
            System.loadLibrary("plpro")
        }
    }
}
