/*
 * Prepares the links modal on load. It records whether downloads may be written, requests movie or
 * episode links from the view model, then schedules the loading flag to clear after a fixed delay.
 */
package live.playerpro.ui.phone.screens.links

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import live.playerpro.viewmodel.LinksViewModel

internal object LinksModalPermissionLoad {
    /**
     * The function does not wait for the links. showLoading turns false after the timer whatever
     * the request's outcome.
     */
    internal suspend fun linksModalPermissionLoad(
        context: Context,
        episode: Int,
        season: Int,
        model: LinksViewModel,
        mediaId: Int,
        scope: CoroutineScope,
        permissionGranted: MutableState<Boolean>,
        showLoading: MutableState<Boolean>
    ) {
        // From API 29 on, saving to Downloads needs no storage permission
        permissionGranted.value = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
        // A movie is assumed only when both numbers are zero or below. For example, season 1 with
        // episode 0 still requests episode links.
        if (episode <= 0 && season <= 0) {
            model.getMovieLinks(mediaId)
        } else {
            model.getEpisodeLinks(mediaId, season, episode)
        }
        // Hide the loading indicator five seconds after the links were requested
        scope.launch(Dispatchers.IO, block = {
            delay(timeMillis = 5000)
            showLoading.value = false
        })
    }
}
