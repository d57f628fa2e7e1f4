/*
 * When invoked, writes its fixed option string into the shared selectedOption state, so whichever
 * instance runs last decides the selection.
 */
package live.playerpro.ui.phone.screens.player.dialog

import androidx.compose.runtime.MutableState

class BugReportDialogLambda2(
    val selectedOption: MutableState<String>,
    val option: String,
    val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        // Both branches assign the same value, so classId never changes the outcome.
        when (classId) {
            0 -> {
                this.selectedOption.value =
                    this.option

            }

            else -> {
                this.selectedOption.value =
                    this.option

            }
        }
    }
}
