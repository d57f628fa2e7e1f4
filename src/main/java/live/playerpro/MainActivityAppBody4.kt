/*
 * When the newIntent flag is set, navigates to the Settings screen and then clears the activity's
 * _newIntentReceived flag; otherwise it does nothing.
 */
package live.playerpro

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import live.playerpro.ui.commons.Screens

internal suspend fun mainActivityAppBody4(
    navController: NavHostController,
    activity: MainActivity,
    newIntent: MutableState<Boolean>
) {
    if (newIntent.value) {
        navController.navigate(Screens.Settings.withArgs(), null)
        activity._newIntentReceived.value = false
    }
}
