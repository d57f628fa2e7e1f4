package live.playerpro

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.core.os.BundleCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import dagger.hilt.android.AndroidEntryPoint

import live.playerpro.model.Channel
import live.playerpro.model.Link
import live.playerpro.model.MediaPlayable
import live.playerpro.model.MediaPlayable.Type
import live.playerpro.model.enums.ScreenType
import live.playerpro.ui.phone.theme.PLProComposeTheme
import live.playerpro.ui.tv.theme.TvTheme
import live.playerpro.util.ScreenUtils
import live.playerpro.util.ads.AdsManager
import live.playerpro.util.player.PlayersManager
import live.playerpro.viewmodel.AuthViewModel
import live.playerpro.viewmodel.PlayerViewModel
import live.playerpro.viewmodel.PlaylistsViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

@AndroidEntryPoint
class PlayerActivity : Hilt_TvActivity(2) {

    private val playerViewModel by viewModels<PlayerViewModel>()

    private var media: MediaPlayable? = null
    private var playlistId: Int = 0

    @Composable
    fun PlayerApp(authViewModel: AuthViewModel) {

        val playlistsVM = hiltViewModel<PlaylistsViewModel>()
        val userPreferences = hiltViewModel<UserPreferencesViewModel>()
        val theme by userPreferences.theme.collectAsStateWithLifecycle()
        val themeColor by userPreferences.themeColor.collectAsStateWithLifecycle()

        // Nothing is drawn until both preferences have loaded. The !! on theme and themeColor
        // below depend on this early return.
        if (theme == null || themeColor == null) {
            return
        }

        CompositionLocalProvider(
            LocalPlaylistsVM provides playlistsVM,
            LocalAdsManager provides AdsManager.INSTANCE!!,
            LocalAuthManager provides authViewModel
        ) {
            when (ScreenUtils.checkDeviceType(this@PlayerActivity)) {
                ScreenType.TV -> {
                    TvTheme(
                        content = {

                        }
                    )
                }
                else -> {
                    PLProComposeTheme(
                        theme = theme!!,
                        color = themeColor!!,
                        content = {


                        }
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        PlayersManager.init(this)

        var landscape = false

        try {

            if (intent.extras != null) {

                // On API 33 and above the typed BundleCompat overload is used. Older versions fall
                // back to the untyped getParcelable.
                media = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    BundleCompat.getParcelable(intent.extras!!, MEDIA, MediaPlayable::class.java)
                else
                    intent.extras!!.getParcelable(MEDIA)

                playerViewModel.updateMedia(media)
                // getInt yields 0 when the key is absent, so a missing extra reads as playlist 0.
                playlistId = intent.extras!!.getInt(PLAYLIST_ID)
                val categoryId = intent.extras!!.getInt(CATEGORY_ID)
                // This literal key has to match the one written in newInstance, because it is not
                // one of the companion constants.
                landscape = intent.extras!!.getBoolean("landscape", false)

                playerViewModel._playlistId.value = playlistId
                playerViewModel._categoryId.value = categoryId
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Without a media item no content is ever set. The orientation, bar and composition setup
        // below is skipped.
        if (media == null) {
            return
        }

        val currentOrientation = resources.configuration.orientation
        // Non-TV devices in portrait are rotated to landscape for everything except a Channel. A
        // Channel only rotates when the landscape flag was passed.
        if ((ScreenUtils.checkDeviceType(this) != ScreenType.TV) && (media !is Channel || landscape) && currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        hideBars()

        enableEdgeToEdge()

        setContent {

            // The application's single AuthViewModel (not a ViewModel, so not from hiltViewModel)
            val viewModel: AuthViewModel = App.instance.authManager

            PlayerApp(viewModel)
        }
    }

    fun hideBars() {
        try {
            if (window != null)
                // API 30 and above use the insets controller. Older versions rely on the legacy
                // immersive-sticky flags.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    window?.setDecorFitsSystemWindows(false)
                    window?.insetsController?.let {
                        it.hide(android.view.WindowInsets.Type.statusBars() or android.view.WindowInsets.Type.navigationBars())
                        // A swipe shows the bars only briefly, and they hide again without the
                        // activity re-hiding them.
                        it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                } else {
                    window?.decorView?.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                }

        } catch (e: Exception) {
            e.message
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Bars can come back while focus is elsewhere, so they are hidden again each time
            // focus returns.
            hideBars()
        }
    }

    override fun onStop() {
        // Keep-screen-on is held only between onResume and onStop.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {

        if (playerViewModel._media.value is Link && PlayersManager.getExo() != null) {
            // Position and duration are stored in whole seconds. A position of 0 is skipped, so a
            // player that never started does not overwrite values stored earlier.
            if (PlayersManager.getExo()!!.currentPosition > 0L) {
                playerViewModel.currentPosition = (PlayersManager.getExo()!!.currentPosition / 1000).toInt()
                playerViewModel.duration = (PlayersManager.getExo()!!.duration / 1000).toInt()
            }
        }

        super.onPause()
    }

    override fun onDestroy() {
        if (playerViewModel._media.value is Link && PlayersManager.getExo() != null) {
            val item = playerViewModel._media.value as Link
            if (item.type == Type.Movie) {
                if (playerViewModel.currentPosition != 0) {
                    // Only save the position when it is not within the first or last 6% of the movie
                    val percentage = (playerViewModel.duration * 0.06).toInt()
                    // This uses the seconds stored by the last onPause. For example, with a
                    // duration of 7200 s the margin is 432, so only positions from 432 to 6768 are
                    // saved.
                    if (playerViewModel.currentPosition in percentage..playerViewModel.duration - percentage) {
                        playerViewModel.onStop()
                    }
                }
            }
        }

        super.onDestroy()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Both players are resumed on entering picture-in-picture so playback continues in the
        // small window.
        if (isInPictureInPictureMode) {
            PlayersManager.player1.resume()
            PlayersManager.player2.resume()
        }
    }

    companion object {

        const val CATEGORY_ID = "categoryId"
        const val PLAYLIST_ID = "playlistId"
        const val MEDIA = "media"

        /**
         * The default categoryId of -1 is passed through as-is, so the receiver sees -1 rather
         * than a missing extra.
         */
        fun newInstance(
            context: Context,
            media: MediaPlayable,
            playlistId: Int,
            categoryId: Int = -1,
            landscape: Boolean = false
        ) {
            val intent = Intent(context, PlayerActivity::class.java)
            intent.putExtra(MEDIA, media)
            intent.putExtra(PLAYLIST_ID, playlistId)
            intent.putExtra(CATEGORY_ID, categoryId)
            intent.putExtra("landscape", landscape)
            context.startActivity(intent)
        }
    }
}
