/*
 * Hosts the TV interface. On creation it initializes the player manager, turns on edge-to-edge,
 * sets the Compose content, gives the analytics instance to AppUpdater and deletes a leftover
 * update.apk from app-specific external storage. TvApp builds a navigation controller and passes
 * it, with the app-wide auth and ads managers, through composition locals to the TV navigation
 * host and the update check. The keep-screen-on flag is set in onResume and cleared in onStop.
 */
package live.playerpro

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import live.playerpro.ui.tv.theme.TvTheme
import live.playerpro.util.AppUpdater
import live.playerpro.util.player.PlayersManager
import live.playerpro.ui.phone.screens.premium.Auth
import live.playerpro.ui.tv.TvMainNavHost
import live.playerpro.ui.tv.screens.update.CheckUpdate

/**
 * Activity principal para TV.
 *
 * Configura:
 * - EdgeToEdge
 * - KEEP_SCREEN_ON mientras la actividad está visible
 * - NavHost principal de TV
 */
@AndroidEntryPoint
class TvActivity : Hilt_TvActivity(0) {

    companion object {
        /**
         * The native library "plpro" is loaded once, when the class is first initialized, before
         * any instance exists.
         */
        init { System.loadLibrary("plpro") }
    }

    @Composable
    fun TvApp() {
        val navController = rememberNavController()
        val app = App.instance
        Auth(authManager = app.authManager, adsManager = app.adsManager)
        app.adsManager.initAds(this)

        TvTheme {
            // Screens under the nav host read the controller and managers from these locals
            // instead of taking them as parameters.
            CompositionLocalProvider(
                LocalNavController provides navController,
                LocalAuthManager provides App.instance.authManager,
                LocalAdsManager provides App.instance.adsManager
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = MaterialTheme.colorScheme.background, shape = RectangleShape),
                    contentAlignment = Alignment.TopStart
                ) {
                    TvMainNavHost(navController)
                    // It comes after the nav host in the same Box, so whatever it draws sits above
                    // the navigation content.
                    CheckUpdate()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before setContent, so the player manager is initialized before the Compose
        // content is installed.
        PlayersManager.init(this)

        enableEdgeToEdge()

        setContent { TvApp() }

        @Suppress("DEPRECATION")
        AppUpdater.firebaseAnalytics = Firebase.analytics

        // Borra el APK de actualización que haya quedado de una descarga anterior
        try {
            val apkFile = File(this.getExternalFilesDir(null), "update.apk")
            // Any exception here, such as storage being unavailable, is caught and ignored, so
            // startup continues without the cleanup.
            if (apkFile.exists()) apkFile.delete()
        } catch (_: Exception) { }
    }

    override fun onResume() {
        super.onResume()
        // The flag is added again on every resume because onStop clears it. The screen therefore
        // stays on from resume until the activity stops being visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onStop()
    }
}
