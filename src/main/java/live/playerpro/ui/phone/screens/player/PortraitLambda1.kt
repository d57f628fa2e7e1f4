/*
 * A single no-argument action whose kind picks the write made to the shared state. Most kinds set
 * true or false, kinds 18 to 20 set an AuthPages value, 21 flips a Boolean and 22 clears the state
 * to null. Any other kind reads the state as a Number and returns it divided by 100. Because the
 * state is typed MutableState<Any?>, each caller must pass a state whose value type matches its
 * kind.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.MutableState
import live.playerpro.ui.phone.screens.premium.AuthPages

class PortraitLambda1(
    private val state: MutableState<Any?>,
    private val kind: Int
) : Function0<Any> {

    // Function0
    override fun invoke(): Any {
        when (kind) {
            // showLoadingURL
            0 -> state.value = false
            1 -> state.value = true
            2 -> state.value = false
            // showCategories
            3 -> state.value = true
            // showOnlyPremium
            4 -> state.value = false
            // adDisplayed
            5 -> state.value = true
            // showCategories
            6 -> state.value = false
            7 -> state.value = false
            // showCastDevicesModal
            8 -> state.value = true
            9 -> state.value = true
            10 -> state.value = true
            11 -> state.value = false
            12 -> state.value = false
            // isMenuVisible
            13 -> state.value = true
            14 -> state.value = false
            // showAddPlaylistModel
            15 -> state.value = true
            16 -> state.value = false
            17 -> state.value = true
            // authPage
            18 -> state.value = AuthPages.INFO
            19 -> state.value = AuthPages.LOGIN
            20 -> state.value = AuthPages.INFO
            // A true value becomes false and a false one becomes true; a non-Boolean value throws
            // ClassCastException and a null one throws NullPointerException.
            21 -> state.value = !(state.value as Boolean)
            // season
            22 -> state.value = null
            // showLinksModal
            23 -> state.value = false
            24 -> state.value = false
            // visible
            25 -> state.value = true
            26 -> state.value = false
            // updateAvailable
            27 -> state.value = false
            // showPermissionDenied
            28 -> state.value = true
            // Progress in percent as a fraction
            else -> return (state.value as Number).toInt() / 100.0f
        }
        // Every kind that writes returns Unit; only the fallback returns a value, so a state of 75
        // gives 0.75f.
        return Unit
    }
}
