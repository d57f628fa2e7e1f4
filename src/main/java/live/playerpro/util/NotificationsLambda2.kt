/*
 * Performs one of many no-argument actions on a shared MutableState, chosen by the id fixed at
 * construction. The actions set or toggle Booleans, pick a PlaylistState or AuthPages value, trim
 * text, clear the state, or set UpdateState.PermissionNotGranted. Only id 1 returns a value; every
 * other id returns Unit.
 */
package live.playerpro.util

import androidx.compose.runtime.MutableState
import live.playerpro.ui.phone.screens.premium.AuthPages
import live.playerpro.ui.tv.screens.playlists.PlaylistState
import live.playerpro.ui.tv.screens.update.UpdateState

// Shared no-argument lambda acting on [state]; [$id] selects which body runs.
class NotificationsLambda2(
        private val state: MutableState<Any?>,
        private val `$id`: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (`$id`) {
            0 -> state.value = false
            // Progress percentage as a fraction.
            1 -> return (state.value as Number).toInt() / 100.0f
            2 -> state.value = false
            3 -> state.value = true
            // Flips the flag, which requires the state to hold a non-null Boolean.
            4 -> state.value = !(state.value as Boolean)
            5 -> state.value = true
            6 -> state.value = false
            7 -> state.value = false
            8 -> state.value = false
            9 -> state.value = true
            10 -> state.value = PlaylistState.Pair
            11 -> state.value = PlaylistState.Add
            12 -> state.value = AuthPages.INFO
            13 -> state.value = AuthPages.LOGIN
            // dropLast(1) removes the final character and leaves an empty string empty, so
            // repeated calls do not throw.
            14 -> state.value = (state.value as String).dropLast(1)
            15 -> state.value = (state.value as String).dropLast(1)
            16 -> state.value = null
            else -> state.value = UpdateState.PermissionNotGranted
        }
        return Unit
    }
}
