/*
 * Checks for an app update and opens the Update screen only when the check returns a result; a
 * null result leaves navigation unchanged.
 */
package live.playerpro.ui.tv.screens.update

import androidx.navigation.NavHostController
import live.playerpro.ui.commons.Screens
import live.playerpro.util.AppUpdater

suspend fun checkUpdateAndNavigate(navController: NavHostController) {
    val update = AppUpdater.checkUpdate()
    if (update != null) {
        navController.navigate(Screens.Update.withArgs())
    }
}
