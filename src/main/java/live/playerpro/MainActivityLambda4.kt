package live.playerpro

import androidx.compose.runtime.MutableState

// Shared implementation of several state-updating callbacks; classId selects which one runs.
class MainActivityLambda4(
    val state: MutableState<Any?>,
    val classId: Int
) : Function0<Any?> {
    /**
     * Most ids write a fixed value into the one captured state. The trailing comments name the
     * state each id targets.
     */
    override fun invoke(): Any? {
        when (classId) {
            0 -> state.value = true // showDialog
            1 -> state.value = false // searching
            2 -> state.value = true // searching
            3 -> state.value = true // expanded
            4 -> state.value = false // expanded
            5 -> state.value = true // showLoadingURL
            6 -> state.value = true // showError
            7 -> state.value = true // showCategoriesModal
            8 -> state.value = null // channelForReminder
            9 -> state.value = false // showCategoriesModal
            10 -> state.value = false // showLoadingURL
            11 -> state.value = false // showError
            12 -> state.value = false // showError
            13 -> state.value = false // showLinksModal
            14 -> state.value = true // showLinksModal
            15 -> state.value = false
            // Toggles the state. It throws if the state holds null or a non-Boolean.
            16 -> state.value = !(state.value as Boolean) // showCategories
            17 -> state.value = false // showChannels
            18 -> state.value = false // showAspect
            19 -> state.value = false // showVideosDialog
            20 -> state.value = false // showAudiosDialog
            21 -> state.value = false // showLoadingURL
            22 -> state.value = true // adDisplayed
            // This is the only branch that returns a value. A null or non-Number state throws
            // ClassCastException.
            23 -> return (state.value as Number).toInt() // bitrateEstimate
            24 -> state.value = false // showBugReport
            25 -> state.value = true
            26 -> state.value = true
            27 -> state.value = true
            28 -> state.value = true // showOnlyPremium
            else -> state.value = true
        }
        // Every other branch returns Unit.
        return Unit
    }
}
