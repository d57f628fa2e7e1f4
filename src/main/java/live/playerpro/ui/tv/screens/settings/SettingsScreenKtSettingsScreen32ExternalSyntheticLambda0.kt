/*
 * Turns a value picked in a settings item into a call on UserPreferencesViewModel, and the classId
 * fixed at construction chooses which preference is updated. Most ids cast the value to Int and
 * pass it straight on. Ids 0 and 6 turn an option index into a Boolean, id 1 expects a LayoutType
 * and id 4 a Boolean. A value of the wrong type therefore throws ClassCastException before the
 * view model is called.
 */
package live.playerpro.ui.tv.screens.settings

import live.playerpro.model.enums.LayoutType
import live.playerpro.viewmodel.UserPreferencesViewModel

/* synthetic lambda: stores a changed setting through the view model */
class SettingsScreenKtSettingsScreen32ExternalSyntheticLambda0(
    val viewModel: UserPreferencesViewModel,
    val classId: Int
) : Function1<Any?, Any?> {

    /**
     * Every branch returns Unit, and any classId outside 0..8 falls through to the on-demand item
     * size update.
     */
    override fun invoke(value: Any?): Any? {
        when (classId) {
            // Any index other than 0 gives false. For example, index 0 enables the setting and
            // index 1 disables it.
            0 -> {
                // option 0 means "on"
                val enabled = (value as Int) == 0
                val model = viewModel
                // The update runs in a coroutine on the view model's scope.
                model.updatePlayerShowOnTv(enabled)
                return Unit
            }
            1 -> {
                // This id needs a LayoutType itself, not an index, so it cannot be wired to an
                // item that reports option indexes.
                val type = value as LayoutType
                val model = viewModel
                model.updateLayout(type)
                return Unit
            }
            2 -> {
                val intValue = value as Int
                val model = viewModel
                model.updateTheme(intValue)
                return Unit
            }
            3 -> {
                val intValue = value as Int
                val model = viewModel
                model.updateThemeColor(intValue)
                return Unit
            }
            4 -> {
                // This id takes a Boolean directly, unlike ids 0 and 6, which derive one from an
                // index.
                val booleanValue = value as Boolean
                val model = viewModel
                model.updatePlayerLandscape(booleanValue)
                return Unit
            }
            5 -> {
                val intValue = value as Int
                val model = viewModel
                model.updateChannelsOrder(intValue)
                return Unit
            }
            6 -> {
                // option 0 means "on"
                val enabled = (value as Int) == 0
                val model = viewModel
                model.updatePlayOnSelect(enabled)
                return Unit
            }
            7 -> {
                val intValue = value as Int
                val model = viewModel
                model.updateSecondaryPlayerSize(intValue)
                return Unit
            }
            8 -> {
                val intValue = value as Int
                val model = viewModel
                model.updateChannelsOrder(intValue)
                return Unit
            }
            else -> {
                // Id 9, which the on-demand size item uses, arrives here with the chosen index 0,
                // 1 or 2.
                val intValue = value as Int
                val model = viewModel
                model.updateVodItemSize(intValue)
                return Unit
            }
        }
    }
}
