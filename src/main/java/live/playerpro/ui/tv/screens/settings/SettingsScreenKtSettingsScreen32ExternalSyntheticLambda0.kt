package live.playerpro.ui.tv.screens.settings

import androidx.lifecycle.ViewModelKt
import kotlinx.coroutines.JobKt
import live.playerpro.model.enums.LayoutType
import live.playerpro.viewmodel.UserPreferencesViewModel
import live.playerpro.viewmodel.`UserPreferencesViewModel$updateChannelsOrder$1`
import live.playerpro.viewmodel.`UserPreferencesViewModel$updateLayout$1`
import live.playerpro.viewmodel.`UserPreferencesViewModel$updatePlayOnSelect$1`
import live.playerpro.viewmodel.`UserPreferencesViewModel$updatePlayerLandscape$1`
import live.playerpro.viewmodel.`UserPreferencesViewModel$updatePlayerShowOnTv$1`
import live.playerpro.viewmodel.`UserPreferencesViewModel$updateSecondaryPlayerSize$1`
import live.playerpro.viewmodel.`UserPreferencesViewModel$updateTheme$1`
import live.playerpro.viewmodel.`UserPreferencesViewModel$updateThemeColor$1`
import live.playerpro.viewmodel.`UserPreferencesViewModel$updateVodItemSize$1`

/* synthetic lambda: stores a changed setting through the view model */
class SettingsScreenKtSettingsScreen32ExternalSyntheticLambda0(
    val viewModel: UserPreferencesViewModel,
    val classId: Int
) : Function1<Any?, Any?> {

    /**
     * classId selects which preference is stored, and the expected type of value depends on it.
     * Ids 1 and 4 expect a LayoutType and a Boolean; every other id expects an Int. A wrong type
     * or null makes the cast throw.
     */
    override fun invoke(value: Any?): Any? {
        when (classId) {
            0 -> {
                // option 0 means "on"
                val enabled = (value as Int) == 0
                // Example: index 0 stores true; index 1, or any other index, stores false.
                val model = viewModel
                // The update runs in a coroutine on the view model's scope. invoke returns before
                // the value is stored, and the work is cancelled if the view model is cleared.
                JobKt.`launch$default`(ViewModelKt.getViewModelScope(model), null, 0,
                        `UserPreferencesViewModel$updatePlayerShowOnTv$1`(model, enabled, null), 3)
                return Unit
            }
            1 -> {
                val type = value as LayoutType
                val model = viewModel
                JobKt.`launch$default`(ViewModelKt.getViewModelScope(model), null, 0,
                        `UserPreferencesViewModel$updateLayout$1`(model, type, null), 3)
                return Unit
            }
            2 -> {
                val intValue = value as Int
                val model = viewModel
                JobKt.`launch$default`(ViewModelKt.getViewModelScope(model), null, 0,
                        `UserPreferencesViewModel$updateTheme$1`(model, intValue, null), 3)
                return Unit
            }
            3 -> {
                val intValue = value as Int
                val model = viewModel
                JobKt.`launch$default`(ViewModelKt.getViewModelScope(model), null, 0,
                        `UserPreferencesViewModel$updateThemeColor$1`(model, intValue, null), 3)
                return Unit
            }
            4 -> {
                val booleanValue = value as Boolean
                val model = viewModel
                JobKt.`launch$default`(ViewModelKt.getViewModelScope(model), null, 0,
                        `UserPreferencesViewModel$updatePlayerLandscape$1`(model, booleanValue, null), 3)
                return Unit
            }
            5 -> {
                val intValue = value as Int
                val model = viewModel
                JobKt.`launch$default`(ViewModelKt.getViewModelScope(model), null, 0,
                        `UserPreferencesViewModel$updateChannelsOrder$1`(model, intValue, null), 3)
                return Unit
            }
            6 -> {
                // option 0 means "on"
                val enabled = (value as Int) == 0
                // Same inverted mapping as classId 0: only index 0 stores true.
                val model = viewModel
                JobKt.`launch$default`(ViewModelKt.getViewModelScope(model), null, 0,
                        `UserPreferencesViewModel$updatePlayOnSelect$1`(model, enabled, null), 3)
                return Unit
            }
            7 -> {
                val intValue = value as Int
                val model = viewModel
                JobKt.`launch$default`(ViewModelKt.getViewModelScope(model), null, 0,
                        `UserPreferencesViewModel$updateSecondaryPlayerSize$1`(model, intValue, null), 3)
                return Unit
            }
            // Stores the same preference as classId 5. The channels-order item on this screen is
            // built with 8.
            8 -> {
                val intValue = value as Int
                val model = viewModel
                JobKt.`launch$default`(ViewModelKt.getViewModelScope(model), null, 0,
                        `UserPreferencesViewModel$updateChannelsOrder$1`(model, intValue, null), 3)
                return Unit
            }
            else -> {
                val intValue = value as Int
                val model = viewModel
                JobKt.`launch$default`(ViewModelKt.getViewModelScope(model), null, 0,
                        `UserPreferencesViewModel$updateVodItemSize$1`(model, intValue, null), 3)
                return Unit
            }
        }
    }
}
