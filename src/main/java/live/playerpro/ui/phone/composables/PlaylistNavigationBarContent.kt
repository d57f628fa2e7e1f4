/*
 * Draws the body of an animated playlist bar, and its second argument decides the layout. When
 * that argument is true, it emits a Material 3 NavigationBar in the color scheme's surface color.
 * The items, the selection, the callback and the selected-index state go to a remembered content
 * lambda inside that bar. When it is false, it builds a Row node by hand: full width, system bar
 * padding and a small bottom padding, with items centered horizontally and aligned to the top. The
 * row holds one square icon button per item, so both layouts share the same state and callback.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.NavigationBarKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.media3.extractor.`TrackOutput$_CC`
import coil.util._Bitmaps
import live.playerpro.model.PlaylistPages
import live.playerpro.ui.tv.screens.player.`TvPlayerScreenKt$VideoTracksDialog$2$3`
import okio._SegmentedByteString

/**
 * Animated content of the playlist navigation bar: a full navigation bar when shown,
 * otherwise a centered row of square icon buttons.
 */
public class PlaylistNavigationBarContent(
    public val itemsFiltered: ArrayList<PlaylistPages>,
    public val selected: PlaylistPages,
    public val onChange: Function1<PlaylistPages, Unit>,
    public val selectedItem: ParcelableSnapshotMutableIntState,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, showBar: Any?, composer: Any?, changed: Any?): Any? {
        // The cast throws ClassCastException if the value is not a Boolean; scope and changed are
        // never read.
        val showNavigationBar = showBar as Boolean
        val impl = composer as ComposerImpl
        val list = itemsFiltered
        val state = selectedItem
        val function = onChange
        if (showNavigationBar) {
            // Each branch runs in its own replace group, so flipping showBar drops the slot
            // contents of the other branch instead of trying to reuse them.
            impl.startReplaceGroup(776101581)
            // The bar's content lambda is remembered by key, so recompositions keep the same
            // wrapper and only refresh the captured list, selected page, callback and state.
            NavigationBarKt.NavigationBar_HsRjFd4(
                null,
                (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).surface, 0L, 0.0f, null,
                ThreadMap_jvmKt.rememberComposableLambda(
                    1873234122,
                    `TvPlayerScreenKt$VideoTracksDialog$2$3`(list, selected, function, state), impl,
                ),
                impl, 196608,
            )
            impl.end(false)
        } else {
            // Builds the row node directly: it creates a node on first insertion and reuses the
            // existing one afterwards, then sets the measure policy, locals, key hash and
            // modifier.
            impl.startReplaceGroup(777333397)
            val companion = Modifier.Companion
            val modifier = OffsetKt.`padding_qDBjuR0$default`(
                OffsetKt.systemBarsPadding(SizeKt.fillMaxWidth(companion, 1.0f)),
                0.0f, 0.0f, 0.0f, _SegmentedByteString.getSmallSpacing(impl), 7,
            )
            val policy = RowKt.rowMeasurePolicy(Arrangement.Center, Alignment.Companion.Top, impl, 6)
            val compoundKeyHash = impl.compoundKeyHash
            val map = impl.currentCompositionLocalScope()
            val materialized = Actual_jvmKt.materializeModifier(impl, modifier)
            val constructor = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            AnchoredGroupPath.set_impl(impl, policy, ComposeUiNode.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(impl, map, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written only on first insertion or when the remembered
            // hash differs, which avoids updating the node on every pass.
            if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                RowScope.m(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(impl, materialized, ComposeUiNode.SetModifier)
            impl.startReplaceGroup(712644184)
            // A big-spacing spacer goes before every item. For example, three items give spacer,
            // icon, spacer, icon, spacer, icon, with no spacer after the last one.
            list.forEachIndexed { i, item ->
                OffsetKt.Spacer(impl, SizeKt.width_3ABfNKs(companion, _SegmentedByteString.getBigSpacing(impl)))
                val icon = item.getIcon()
                val tertiary = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).tertiary
                impl.startReplaceGroup(-316939042)
                // The click lambda is rebuilt only when the index, callback or item changes, so
                // otherwise the button gets the same instance back.
                val invalid = impl.changed(i) or impl.changed(function) or impl.changed(item)
                var onClick = impl.rememberedValue()
                if (invalid || onClick == Composer.Companion.Empty) {
                    // The selected index is written before onChange runs, so the callback sees the
                    // updated state.
                    val lambda: Function0<Unit> = {
                        state.intValue = i
                        function(item)
                    }
                    impl.updateRememberedValue(lambda)
                    onClick = lambda
                }
                val onClickFunction = onClick as Function0<*>
                impl.end(false)
                _Bitmaps.IconButtonSquare__UMDTes(icon, null, tertiary, 0L, 0.0f, onClickFunction, impl, 0, 26)
            }
            `TrackOutput$_CC`.m(impl, false, true, false)
        }
        return Unit
    }
}
