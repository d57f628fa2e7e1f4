/*
 * Sets the shared Boolean state by kind: kinds 0 and 1 set true and any other kind sets false.
 * Callers also pass showLoadingURL as the state, so the parameter name does not limit what it
 * controls.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.MutableState

class PortraitPremiumSetter(
    private val showOnlyPremium: MutableState<Boolean>,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> showOnlyPremium.value = true
            1 -> showOnlyPremium.value = true
            else -> showOnlyPremium.value = false
        }
    }
}
