/*
 * Handles the close or later button of the update screen. On invoke it finishes the hosting
 * activity when the current update is mandatory, and otherwise pops the navigation back stack.
 */
package live.playerpro.ui.tv.screens.update

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import live.playerpro.util.UpdateData
import live.playerpro.ui.phone.screens.update.getComponentActivity

class UpdateScreenUpdateScreen51Lambda1(
    private val context: Context,
    private val navController: NavHostController,
    private val state: MutableState<UpdateData?>,
    val classId: Int
) : () -> Unit {
    override fun invoke() {
        // state.value must be non-null when this runs; the !! read throws NullPointerException
        // otherwise.
        var onBack: () -> Unit = {
            if (state.value!!.mandatory) {
                // Mandatory update: exit app
                getComponentActivity(context)?.finish()
            } else {
                navController.popBackStack()
            }
        }
        onBack()
    }
}
