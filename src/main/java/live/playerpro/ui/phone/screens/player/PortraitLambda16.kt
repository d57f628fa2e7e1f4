/*
 * Runs a Boolean callback and then inverts a Boolean state. Kind 0 passes false, any other kind
 * passes true, and both flip the state after the call, so a state that was true ends false.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.MutableState

class PortraitLambda16(
    private val lambda: (Boolean) -> Unit,
    private val state: MutableState<Boolean>,
    private val kind: Int
) : Function0<Unit> {

    // Function0
    override fun invoke() {
        when (kind) {
            0 -> {
                lambda.invoke(false)
                state.value = !state.value
            }

            else -> {
                lambda.invoke(true)
                state.value = !state.value
            }
        }
    }
}
