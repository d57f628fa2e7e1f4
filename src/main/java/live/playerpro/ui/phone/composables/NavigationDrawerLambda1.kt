/*
 * Serves as a no-argument callback whose classId picks one drawer destination; invoking it
 * navigates the shared NavHostController, then closes the drawer in a coroutine.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.playerpro.ui.commons.Screens

class NavigationDrawerLambda1(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val classId: Int,
) :
    Function0<Unit> {
    // Each drawer entry navigates to its screen and then closes the drawer
    override fun invoke() {
        when (classId) {
            0 -> {
                // launchSingleTop keeps a second Playlists entry off the back stack when Playlists
                // is already on top.
                navController.navigate(Screens.Playlists()) {
                    launchSingleTop = true
                }
                // close suspends, so it runs in a launched coroutine, and invoke returns without
                // waiting for it.
                scope.launch { drawerState.close() }
            }
            1 -> {
                navController.navigate(Screens.PairTv())
                scope.launch { drawerState.close() }
            }
            2 -> {
                navController.navigate(Screens.Settings())
                scope.launch { drawerState.close() }
            }

            else -> {
                navController.navigate(Screens.Premium())
                scope.launch { drawerState.close() }
            }
        }
    }
}
