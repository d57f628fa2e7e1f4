/*
 * Flips a navigation drawer: a null state does nothing, a closed drawer is opened, and any other
 * value is closed, suspending until that call returns.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue

suspend fun toggleDrawer(state: DrawerState?) {
    val value = state ?: return
    if (value.currentValue == DrawerValue.Closed) {
        value.open()
    } else {
        value.close()
    }
}
