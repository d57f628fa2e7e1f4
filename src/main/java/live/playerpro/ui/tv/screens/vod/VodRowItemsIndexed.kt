/*
 * Composable content for one vod item in a lazy row, called with the item scope, index, composer
 * and change flags. It first decides whether the item can be skipped. If not, it looks up the vod
 * at the index, works out its rank and modifier, remembers a focus handler keyed on index,
 * onInfoChange and vod, and calls `VodItem_1pU2XAk` with a navigate action. Items in a row
 * coordinate focus only through the two shared int states the handler writes.
 */
package live.playerpro.ui.tv.screens.vod

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRestorerKt
import androidx.compose.ui.unit.DpSize
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda
import live.playerpro.model.Category
import live.playerpro.model.Vod
import okhttp3.`CacheControl$Companion`

/**
 * Content of one vod item in the row.
 */
class VodRowItemsIndexed(
    items: List<*>,
    category: Category,
    firstItemToGainFocusFr: FocusRequester,
    itemSize: Long,
    onInfoChange: Function2<*, *, *>,
    focusActive: ParcelableSnapshotMutableIntState,
    focusIndex: ParcelableSnapshotMutableIntState,
    navController: NavHostController,
    playlistId: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    @JvmField val `$items`: List<*> = items
    @JvmField val `$category$inlined`: Category = category
    @JvmField val `$firstItemToGainFocusFr$inlined`: FocusRequester = firstItemToGainFocusFr
    @JvmField val `$itemSize$inlined`: Long = itemSize
    @JvmField val `$onInfoChange$inlined`: Function2<*, *, *> = onInfoChange
    @JvmField val `$focusActive$delegate$inlined`: ParcelableSnapshotMutableIntState = focusActive
    @JvmField val `$focusIndex$delegate$inlined`: ParcelableSnapshotMutableIntState = focusIndex
    @JvmField val `$navController$inlined`: NavHostController = navController
    @JvmField val `$playlistId$inlined`: Int = playlistId

    /**
     * The index arrives as a Number and must fall within the captured list, or the lookup below
     * throws IndexOutOfBoundsException.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val itemScope = scope as LazyItemScopeImpl
        val itemIndex = (index as Number).toInt()
        val composerImpl = composer as ComposerImpl
        val changedFlags = (changed as Number).toInt()
        var dirty: Int
        // Scope and index change bits are worked out from composer comparisons only when the
        // caller left them undetermined, and otherwise the caller's flags are kept.
        if ((changedFlags and 6) == 0) {
            dirty = (if (composerImpl.changed(itemScope)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(itemIndex)) 32 else 16)
        }
        // The whole item is skipped only when the masked flags equal 146 and the composer is
        // skipping; in every other case the body runs.
        if ((dirty and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val vod = `$items`[itemIndex] as Vod
            composerImpl.startReplaceGroup(-2066601173)
            // Top categories show a rank number; others show none.
            val rank = if (`$category$inlined`.isTop()) itemIndex + 1 else 0
            val modifier: Modifier = Modifier
            // Only position 0 is attached to the shared requester, so requesting that focus always
            // lands on the first item.
            val itemModifier = if (itemIndex == 0)
                FocusRestorerKt.focusRequester(modifier, `$firstItemToGainFocusFr$inlined`) else modifier
            val size = DpSize(`$itemSize$inlined`)
            composerImpl.startReplaceGroup(-2144865110)
            // The focus handler is rebuilt when the index, onInfoChange or vod changed, or when
            // nothing has been remembered yet, and otherwise the same instance is reused across
            // recompositions.
            val invalid = (((dirty and 0x70) xor 0x30) > 32 && composerImpl.changed(itemIndex) || (dirty and 0x30) == 32) or
                    composerImpl.changed(`$onInfoChange$inlined`) or composerImpl.changed(vod)
            var remembered = composerImpl.rememberedValue()
            if (invalid || remembered === Composer.Empty) {
                remembered = VodRowItemFocusLambda(itemIndex, `$onInfoChange$inlined`, vod,
                        `$focusActive$delegate$inlined`, `$focusIndex$delegate$inlined`)
                composerImpl.updateRememberedValue(remembered)
            }
            val onFocusChange = remembered as Function1<*, *>
            composerImpl.end(false)
            `CacheControl$Companion`.VodItem_1pU2XAk(vod, itemModifier, rank, size, onFocusChange,
                    VodRowItemNavigateLambda(vod, `$navController$inlined`, `$playlistId$inlined`), composerImpl, 0, 0)
            // Closes the outer replace group opened before the vod lookup, because the inner group
            // around the remember was already closed above.
            composerImpl.end(false)
        }
        return Unit
    }
}
