/*
 * Captures the arguments of one ChannelsTopBar call so it can be run later as a (Composer, Int)
 * function. Invoking it passes the stored category, layout type, drawer state and four callbacks
 * unchanged, along with the composer cast to ComposerImpl and a computed group path.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import com.ogury.ad.internal.`g4$$ExternalSyntheticLambda2`

import kotlin.ResultKt
import kotlin.Unit

import live.playerpro.model.ChannelCategory
import live.playerpro.model.enums.LayoutType
import live.playerpro.ui.tv.screens.settings.`SettingsScreenKt$SettingsScreen$3$2$$ExternalSyntheticLambda0`

class ChannelsTopBarLambda(
    val category: ChannelCategory?,
    val layoutType: LayoutType?,
    val drawerState: DrawerState?,
    val onLayoutSelected: `SettingsScreenKt$SettingsScreen$3$2$$ExternalSyntheticLambda0`?,
    val onSearch: `g4$$ExternalSyntheticLambda2`?,
    val onShowCategories: () -> Unit,
    val onShowCastDevices: () -> Unit,
    flags: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, code: Int) {
        // The group path comes from a fixed constant, so every invocation passes ChannelsTopBar
        // the same value, whatever code it receives.
        val groupPath = AnchoredGroupPath.updateChangedFlags(196609)
        ResultKt.ChannelsTopBar(
            this.category,
            this.layoutType,
            this.drawerState,
            this.onLayoutSelected,
            this.onSearch,
            this.onShowCategories,
            this.onShowCastDevices,
            composer as ComposerImpl,
            groupPath
        )
    }
}
