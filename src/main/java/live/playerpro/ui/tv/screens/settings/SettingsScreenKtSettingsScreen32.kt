/*
 * Builds the body for one settings category. Ordinal 0 shows three player settings, ordinal 1
 * shows the channel order, and ordinal 2 shows the on-demand item size. Each appears in a
 * full-width column that acts as one focus group. Values shown are read from the MutableState
 * fields captured at construction. Each SettingsItem gets a
 * SettingsScreenKtSettingsScreen32ExternalSyntheticLambda0 callback that sends the chosen option
 * to the UserPreferencesViewModel, so nothing here writes those states directly. The first item of
 * each column takes a FocusRequester: first for ordinal 0 and second for the others, so a caller
 * can request focus on it. Every branch opens a replace group and a layout node and closes both
 * before returning.
 */
package live.playerpro.ui.tv.screens.settings

import androidx.compose.foundation.FocusableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRestorerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.IntOffsetKt
import live.playerpro.R
import live.playerpro.ui.tv.theme.Dimens
import live.playerpro.viewmodel.UserPreferencesViewModel
import okhttp3.internal.HostnamesKt

/* Content of the selected settings category, shown inside AnimatedContent. */
class SettingsScreenKtSettingsScreen32(
    val first: FocusRequester,
    val showPlayerOnTv: MutableState<*>,
    val userPreferencesViewModel: UserPreferencesViewModel,
    val playOnSelect: MutableState<*>,
    val secondaryPlayerSize: MutableState<*>,
    val second: FocusRequester,
    val channelsOrder: MutableState<*>,
    val vodItemSize: MutableState<*>
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * The scope argument and the changed mask are never read. The item must be a SettingsCategory,
     * or the cast throws ClassCastException.
     */
    override fun invoke(scope: Any?, item: Any?, composer: Any?, changed: Any?): Any? {
        val settingsCategory = item as SettingsCategory
        val composerImpl = composer as ComposerImpl
        val ordinal = settingsCategory.ordinal
        val start = Alignment.Companion.Start
        val companion = Modifier.Companion
        val model = userPreferencesViewModel
        // The branches test the enum ordinal, not the constants, so reordering SettingsCategory
        // changes which column each category shows.
        if (ordinal != 0) {
            val focusRequester = second
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Any ordinal above 2 opens and at once closes an empty group so the
                    // composer's groups stay balanced, then throws NoWhenBranchMatchedException. A
                    // new category therefore needs its own branch here.
                    composerImpl.startReplaceGroup(-942089830)
                    composerImpl.end(false)
                    throw NoWhenBranchMatchedException()
                }
                // Each branch uses its own group key, so switching category replaces the previous
                // branch's slots instead of reusing them.
                composerImpl.startReplaceGroup(862897740)
                // The modifier fills the full width and makes the whole column one focus group, so
                // directional navigation treats its items together.
                val modifierFillMaxWidth = FocusableKt.focusGroup(SizeKt.fillMaxWidth(companion, 1.0f))
                // Children are stacked with a gap of Dimens.extraLarge and aligned to the start
                // edge.
                val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy_0680j_4(Dimens.extraLarge),
                        start, composerImpl, 6)
                // The key hash, composition locals and materialized modifier are read before the
                // node starts, and are applied to it just after it is created or reused.
                val currentCompositeKeyHash = composerImpl.compoundKeyHash
                val currentCompositionLocalScope = composerImpl.currentCompositionLocalScope()
                val modifierMaterializeModifier = Actual_jvmKt.materializeModifier(composerImpl, modifierFillMaxWidth)
                val constructor = ComposeUiNode.Companion.Constructor_2
                composerImpl.startReusableNode()
                // While inserting, which is the first composition of this branch, a new layout
                // node is created. On recomposition the existing node is reused and updated by the
                // calls below.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                AnchoredGroupPath.set_impl(composerImpl, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composerImpl, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                // RowScope.m is reached only for a new node or when the remembered hash differs
                // from the current one, so an unchanged node skips it.
                if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                    RowScope.m(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composerImpl, modifierMaterializeModifier, ComposeUiNode.Companion.SetModifier)
                // The only item in this column takes the second focus requester, the same one the
                // channel-order branch uses.
                val modifierFocusRequester = FocusRestorerKt.focusRequester(companion, focusRequester)
                val vodSize = IntOffsetKt.stringResource(R.string.settings_vod_size, composerImpl)
                val vodSizeText = IntOffsetKt.stringResource(R.string.settings_vod_size_text, composerImpl)
                // The list order sets the stored numbers: small is 0, normal is 1 and large is 2.
                // For example, a stored 1 shows the normal label, so reordering this list changes
                // what each stored value means.
                val sizeOptions = listOf(IntOffsetKt.stringResource(R.string.settings_option_small, composerImpl),
                        IntOffsetKt.stringResource(R.string.settings_option_normal, composerImpl),
                        IntOffsetKt.stringResource(R.string.settings_option_large, composerImpl))
                // The state is cast to Int? and forced with !!, so a null value throws
                // NullPointerException during composition. The index goes to SettingsItem without
                // a range check, and callback id 9 sends the chosen index to updateVodItemSize.
                val vodItemSizeValue = vodItemSize.value as Int?
                HostnamesKt.SettingsItem(modifierFocusRequester, vodSize, vodSizeText, sizeOptions, vodItemSizeValue!!,
                        SettingsScreenKtSettingsScreen32ExternalSyntheticLambda0(model, 9), composerImpl, 0, 0)
                // end(true) closes the layout node and end(false) closes the replace group.
                // Dropping or reordering either call leaves the composer's groups unbalanced.
                composerImpl.end(true)
                composerImpl.end(false)
            } else {
                // Ordinal 1 builds the same column with one channel-order item.
                composerImpl.startReplaceGroup(861926882)
                val modifierFillMaxWidth = FocusableKt.focusGroup(SizeKt.fillMaxWidth(companion, 1.0f))
                val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy_0680j_4(Dimens.extraLarge),
                        start, composerImpl, 6)
                val currentCompositeKeyHash = composerImpl.compoundKeyHash
                val currentCompositionLocalScope = composerImpl.currentCompositionLocalScope()
                val modifierMaterializeModifier = Actual_jvmKt.materializeModifier(composerImpl, modifierFillMaxWidth)
                val constructor = ComposeUiNode.Companion.Constructor_2
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                AnchoredGroupPath.set_impl(composerImpl, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composerImpl, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                    RowScope.m(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composerImpl, modifierMaterializeModifier, ComposeUiNode.Companion.SetModifier)
                val modifierFocusRequester = FocusRestorerKt.focusRequester(companion, focusRequester)
                val channelsOrderTitle = IntOffsetKt.stringResource(R.string.settings_channels_order, composerImpl)
                val channelsOrderText = IntOffsetKt.stringResource(R.string.settings_channels_order_text, composerImpl)
                // The option order is alphabetical at index 0 and popularity at index 1. Callback
                // id 8 stores the chosen index through updateChannelsOrder.
                val orderOptions = listOf(IntOffsetKt.stringResource(R.string.settings_option_alphabetically, composerImpl),
                        IntOffsetKt.stringResource(R.string.settings_option_popularity, composerImpl))
                // The same null rule applies: a null channelsOrder value throws on !!.
                val channelsOrderValue = channelsOrder.value as Int?
                HostnamesKt.SettingsItem(modifierFocusRequester, channelsOrderTitle, channelsOrderText, orderOptions, channelsOrderValue!!,
                        SettingsScreenKtSettingsScreen32ExternalSyntheticLambda0(model, 8), composerImpl, 0, 0)
                composerImpl.end(true)
                composerImpl.end(false)
            }
        } else {
            // Ordinal 0 holds three items: two on/off switches and the secondary player size.
            composerImpl.startReplaceGroup(859974502)
            val modifierFillMaxWidth = FocusableKt.focusGroup(SizeKt.fillMaxWidth(companion, 1.0f))
            val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy_0680j_4(Dimens.extraLarge),
                    start, composerImpl, 6)
            val currentCompositeKeyHash = composerImpl.compoundKeyHash
            val currentCompositionLocalScope = composerImpl.currentCompositionLocalScope()
            val modifierMaterializeModifier = Actual_jvmKt.materializeModifier(composerImpl, modifierFillMaxWidth)
            val constructor = ComposeUiNode.Companion.Constructor_2
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            AnchoredGroupPath.set_impl(composerImpl, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composerImpl, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                RowScope.m(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composerImpl, modifierMaterializeModifier, ComposeUiNode.Companion.SetModifier)
            // Only this first item gets a focus requester. The other two items are passed a null
            // modifier.
            val modifierFocusRequester = FocusRestorerKt.focusRequester(companion, first)
            val showPlayerOnTvTitle = IntOffsetKt.stringResource(R.string.settings_show_player_on_tv, composerImpl)
            val showPlayerOnTvText = IntOffsetKt.stringResource(R.string.settings_show_player_on_tv_text, composerImpl)
            // true maps to index 0 and false to index 1, so an enabled setting shows option 0.
            // Callback id 0 reverses this by treating 0 as true, and a null state throws on !!.
            val showPlayerOnTvValue = showPlayerOnTv.value as Boolean?
            // switch items use option 0 for "on"
            HostnamesKt.SettingsItem(modifierFocusRequester, showPlayerOnTvTitle, showPlayerOnTvText, null, if (!showPlayerOnTvValue!!) 1 else 0,
                    SettingsScreenKtSettingsScreen32ExternalSyntheticLambda0(model, 0), composerImpl, 0, 8)
            val playOnSelection = IntOffsetKt.stringResource(R.string.settings_play_on_selection, composerImpl)
            val playOnSelectionText = IntOffsetKt.stringResource(R.string.settings_play_on_selection_text, composerImpl)
            // playOnSelect follows the same true-to-0 mapping, and callback id 6 writes the result
            // back through updatePlayOnSelect.
            val playOnSelectValue = playOnSelect.value as Boolean?
            HostnamesKt.SettingsItem(null, playOnSelection, playOnSelectionText, null, if (!playOnSelectValue!!) 1 else 0,
                    SettingsScreenKtSettingsScreen32ExternalSyntheticLambda0(model, 6), composerImpl, 0, 9)
            val playerSize = IntOffsetKt.stringResource(R.string.settings_secondary_player_size, composerImpl)
            val playerSizeText = IntOffsetKt.stringResource(R.string.settings_secondary_player_size_text, composerImpl)
            // This reuses the small, normal and large labels with indexes 0 to 2. Callback id 7
            // stores the chosen index through updateSecondaryPlayerSize.
            val sizeOptions = listOf(IntOffsetKt.stringResource(R.string.settings_option_small, composerImpl),
                    IntOffsetKt.stringResource(R.string.settings_option_normal, composerImpl),
                    IntOffsetKt.stringResource(R.string.settings_option_large, composerImpl))
            val secondaryPlayerSizeValue = secondaryPlayerSize.value as Int?
            HostnamesKt.SettingsItem(null, playerSize, playerSizeText, sizeOptions, secondaryPlayerSizeValue!!,
                    SettingsScreenKtSettingsScreen32ExternalSyntheticLambda0(model, 7), composerImpl, 0, 1)
            // Closes the node and the group in the same order as the other branches.
            composerImpl.end(true)
            composerImpl.end(false)
        }
        // The result is always Unit; the only output is the nodes emitted into the composer.
        return Unit
    }
}
