/*
 * Suspends until the given drawer state finishes its close animation.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.material3.DrawerState

suspend fun closeNavigationDrawer5(drawerState: DrawerState) {
    drawerState.close()
}
