/*
 * Renders one row of a category list or one cell of a category grid for a lazy layout, receiving
 * scope, index, composer and changed flags on each call. Both branches first compare the scope and
 * index against the composer and skip the whole group when the flags allow. Otherwise they look up
 * items at the index. The list branch gives the first row the focus requester, marks the row equal
 * to the selected category and remembers a click object per callback and category. The grid branch
 * reads the three Any? fields as a coroutine scope, a mutable state and a pager state and hands
 * them, with the index, to a ChannelsScreenLambda click handler.
 */
package live.playerpro.ui.tv.screens.channels

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurKt
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRestorerKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import kotlin.text.RegexKt
import kotlinx.coroutines.internal.ContextScope
import live.playerpro.model.ChannelCategory
import live.playerpro.ui.phone.screens.channels.ChannelsScreenLambda
import okhttp3.internal.http2.Http2Connection
import okio._SegmentedByteString

// Two item lambdas share this class; classId selects which one runs.
internal class CategoryListItemsLambda(
    private val items: List<ChannelCategory>,
    private val focusRequester: Any?,
    private val selectedCategory: Any?,
    private val onCategoryChange: Any?,
    private val classId: Int,
) : Lambda<Unit>(4),
    Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * All arguments arrive untyped and are cast per branch, so an argument of the wrong type for
     * the chosen classId throws ClassCastException.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) {
        when (classId) {
            0 -> {
                val itemScope = scope as LazyItemScopeImpl
                val itemIndex = (index as Number).toInt()
                val localComposer = composer as ComposerImpl
                val changedFlags = (changed as Number).toInt()
                var localChanged = changedFlags
                // The scope is compared only when the caller left these bits at zero, adding 4 if
                // it changed and 2 if not. For example, caller flags 0 and an unchanged scope give
                // 2.
                if ((changedFlags and 6) == 0) {
                    localChanged =
                        (if (localComposer.changed(itemScope)) 4 else 2) or changedFlags
                }
                // The index is handled the same way, adding 32 if it changed and 16 if not, so
                // caller flags 0 with nothing changed give 2 or 16 = 18.
                if ((changedFlags and 0x30) == 0) {
                    localChanged =
                        localChanged or if (localComposer.changed(itemIndex)) 32 else 16
                }

                // Skip when neither the scope nor the index changed.
                if ((localChanged and 0x93) == 146 && localComposer.skipping) {
                    // The mask 0x93 keeps bits 1, 2, 16 and 128, and skipping needs exactly 2, 16
                    // and 128. Flags 18 therefore stay 18 and recompose, while 146 skips if the
                    // composer is skipping.
                    localComposer.skipToGroupEnd()
                } else {
                    // The index must lie within items, since the list is indexed directly and an
                    // out-of-range index throws.
                    val category = items[itemIndex]
                    // Paired with the endReplaceGroup after the RegexKt.CategoriesItem call. Both
                    // must stay on the same path so groups stay balanced.
                    localComposer.startReplaceGroup(-517141314)
                    var modifier: Modifier = Modifier

                    // Only index 0 carries the focus requester, so with an empty list no row has
                    // it.
                    if (itemIndex == 0) {
                        modifier = FocusRestorerKt.focusRequester(modifier, focusRequester as FocusRequester)
                    }

                    // Selection uses equals on ChannelCategory, so a null selection matches no
                    // row.
                    val isSelected = (selectedCategory as ChannelCategory?) == category

                    localComposer.startReplaceGroup(-1125053926)
                    @Suppress("UNCHECKED_CAST")
                    val onChange = onCategoryChange as (ChannelCategory) -> Unit
                    // The click object is rebuilt when the callback or category differs from the
                    // last composition, or when nothing is remembered yet. Otherwise the same
                    // instance is reused across recompositions.
                    val invalid = localComposer.changed(onChange) or localComposer.changed(category)
                    var onClick = localComposer.rememberedValue()
                    if (invalid || onClick == Composer.Empty) {
                        // The object built from onChange and category is later cast to () -> Unit,
                        // which throws if it is not one.
                        onClick = Http2Connection.ReaderRunnable(2, onChange, category)
                        localComposer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClickAction = onClick as () -> Unit
                    // Closes the inner group opened around the remember step, before the item
                    // call.
                    localComposer.endReplaceGroup()

                    RegexKt.CategoriesItem(
                        category,
                        modifier,
                        isSelected,
                        onClickAction,
                        localComposer,
                        0,
                    )

                    localComposer.endReplaceGroup()
                }
            }

            else -> {
                // The grid branch expects LazyGridItemScopeImpl, and its flag checks and skip rule
                // match the list branch.
                val itemScope = scope as LazyGridItemScopeImpl
                val itemIndex = (index as Number).toInt()
                val localComposer = composer as ComposerImpl
                val changedFlags = (changed as Number).toInt()
                var localChanged = changedFlags
                if ((changedFlags and 6) == 0) {
                    localChanged =
                        (if (localComposer.changed(itemScope)) 4 else 2) or changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    localChanged =
                        localChanged or if (localComposer.changed(itemIndex)) 32 else 16
                }

                // Skip when neither the scope nor the index changed.
                if ((localChanged and 0x93) == 146 && localComposer.skipping) {
                    localComposer.skipToGroupEnd()
                } else {
                    val category = items[itemIndex]
                    localComposer.startReplaceGroup(1055864356)
                    val name = category.name
                    val titleMedium: TextStyle =
                        (localComposer.consume(TypographyKt.LocalTypography) as Typography).titleMedium
                    // BlurKt.clip with RoundedCornerShape(20), a percent of the size, is applied
                    // before the background call. The background color is read from the current
                    // ColorScheme composition local.
                    val modifier = ImageKt.background_bw27NRU(
                        BlurKt.clip(Modifier, RoundedCornerShapeKt.RoundedCornerShape(20)),
                        (localComposer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background,
                        ColorKt.RectangleShape,
                    )
                    // In this branch the Any? fields hold different types: onCategoryChange is a
                    // pager state, focusRequester a coroutine scope and selectedCategory a
                    // MutableState. A mismatched instance throws here.
                    val pagerState = onCategoryChange as DefaultPagerState
                    val coroutineScope = focusRequester as ContextScope
                    val state = selectedCategory as MutableState<*>
                    // The click handler is a ChannelsScreenLambda built from this cell's index,
                    // passed to ImageKt.clickable_XHw0xAI$default and then padded by
                    // _SegmentedByteString.getSmallSpacing. The text is centred in titleMedium.
                    TextKt.Text__4IGK_g(
                        name,
                        OffsetKt.padding_3ABfNKs(
                            ImageKt.`clickable_XHw0xAI$default`(
                                modifier,
                                false,
                                null,
                                null,
                                ChannelsScreenLambda(coroutineScope, state, pagerState, itemIndex),
                                7,
                            ),
                            _SegmentedByteString.getSmallSpacing(localComposer),
                        ),
                        0L,
                        0L,
                        null,
                        0L,
                        TextAlign.Center,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        titleMedium,
                        localComposer,
                        0,
                        0,
                        65020,
                    )
                    // Closes the group opened before reading the category; the skip path never
                    // opens it.
                    localComposer.endReplaceGroup()
                }
            }
        }
    }
}
