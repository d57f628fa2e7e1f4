/*
 * Opens a series' detail screen by navigating to the Serie route built from the vod's id and the
 * view model's playlist id.
 */
package live.playerpro.ui.phone.screens.series

import androidx.navigation.NavHostController
import live.playerpro.model.Vod
import live.playerpro.ui.commons.Screens
import live.playerpro.viewmodel.SeriesViewModel

internal fun openSeriesVod(navController: NavHostController, model: SeriesViewModel, vod: Vod) {
    navController.navigate(Screens.Serie.withArgs(vod.id, model.playlistId))
}
