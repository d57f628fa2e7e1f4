/*
 * Holds a notification dialog's confirm button and a movie list's item click handler, each backed
 * by its own set of lateinit fields. Each constructor fills only one set. An instance built by the
 * first constructor supports only TextButton, and one built by the second supports only
 * onVodClick. Calling the other member reads an uninitialized lateinit field and throws
 * UninitializedPropertyAccessException. The button reads the url and label states at click or
 * composition time, so later writes to them are picked up.
 */
package live.playerpro

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import live.playerpro.model.Vod
import live.playerpro.ui.commons.Screens
import live.playerpro.viewmodel.MoviesViewModel

class MainActivityHandleNotifications3 {
    private lateinit var urlState: MutableState<String?>
    private lateinit var activity: MainActivity
    private lateinit var showDialogState: MutableState<Boolean>
    private lateinit var btnState: MutableState<String?>

    private lateinit var navController: NavHostController
    private lateinit var moviesViewModel: MoviesViewModel
    private lateinit var selectedVodState: MutableState<Vod?>
    private lateinit var selectedIndexState: MutableState<Int>

    constructor(
        urlState: MutableState<String?>,
        activity: MainActivity,
        showDialogState: MutableState<Boolean>,
        btnState: MutableState<String?>,
    ) {
        this.urlState = urlState
        this.activity = activity
        this.showDialogState = showDialogState
        this.btnState = btnState
    }

    @Composable
    fun TextButton() {
        // A null url just closes the dialog. Otherwise the link opens first, when an app handles
        // it, and the dialog closes after startActivity returns.
        androidx.compose.material3.TextButton(onClick = {
            urlState.value?.let {
                try {
                    // The empty catch means a link that no installed app can open still falls
                    // through to closing the dialog.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                } catch (e: ActivityNotFoundException) {
                }
            }
            showDialogState.value = false
        }, content = {
            TextButtonContent()
        })
    }

    @Composable
    private fun RowScope.TextButtonContent() {
        // A null button text shows "Ok".
        Text(text = btnState.value ?: "Ok")
    }

    /**
     * Stores the chosen item and its list position before navigating, so both states are set by
     * the time navigation starts.
     */
    fun onVodClick(vod: Vod, index: Int) {
        selectedVodState.value = vod
        selectedIndexState.value = index
        // The route is built from the item's id and the view model's current playlistId, read at
        // click time.
        navController.navigate(Screens.Movie.withArgs(vod.id, moviesViewModel.playlistId))
    }

    constructor(
        navController: NavHostController,
        moviesViewModel: MoviesViewModel,
        selectedVodState: MutableState<Vod?>,
        selectedIndexState: MutableState<Int>,
    ) {
        this.navController = navController
        this.moviesViewModel = moviesViewModel
        this.selectedVodState = selectedVodState
        this.selectedIndexState = selectedIndexState
    }
}
