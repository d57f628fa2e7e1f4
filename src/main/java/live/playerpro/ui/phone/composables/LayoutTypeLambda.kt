package live.playerpro.ui.phone.composables

import live.playerpro.model.enums.LayoutType
import live.playerpro.ui.tv.screens.settings.`SettingsScreenKt$SettingsScreen$3$2$$ExternalSyntheticLambda0`

/**
 * kind 0 reports GRID to onLayoutSelected; every other kind value reports LIST.
 */
class LayoutTypeLambda(
    val onLayoutSelected: `SettingsScreenKt$SettingsScreen$3$2$$ExternalSyntheticLambda0`,
    val kind: Int
) : Function0<Unit> {
    override operator fun invoke() {
        when (this.kind) {
            0 -> this.onLayoutSelected.invoke(LayoutType.GRID)
            else -> this.onLayoutSelected.invoke(LayoutType.LIST)
        }
    }
}
