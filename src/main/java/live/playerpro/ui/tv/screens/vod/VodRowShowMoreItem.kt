/*
 * Composable for the trailing show-more tile of a vod row. Unless the composer can skip it, it
 * builds a modifier from fillParentMaxHeight combined with a height taken from the captured item
 * size. It then draws a TV Surface whose click action is built from the onShowMore callback and
 * the category, with fixed content from `ComposableSingletons$VodRowKt`.
 */
package live.playerpro.ui.tv.screens.vod

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.`LazyItemScope$_CC`
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.tv.material3.SurfaceKt
import com.ogury.ad.common.`a$$ExternalSyntheticLambda0`
import live.playerpro.model.Category

/**
 * The trailing "show more" item of a vod row.
 */
class VodRowShowMoreItem(itemSize: Long, onShowMore: Function1<*, *>?, category: Category) :
        Function3<Any?, Any?, Any?, Any?> {
    @JvmField val `$itemSize`: Long = itemSize
    @JvmField val `$onShowMore`: Function1<*, *>? = onShowMore
    @JvmField val `$category`: Category = category

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val itemScope = scope as LazyItemScopeImpl
        val composerImpl = composer as ComposerImpl
        val changedFlags = (changed as Number).toInt()
        // The scope change bit is filled from a composer comparison when the caller left it unset,
        // and the tile is skipped only when the masked flags equal 18 and the composer is
        // skipping.
        if (((if ((changedFlags and 0xe) == 0) changedFlags or (if (composerImpl.changed(itemScope)) 4 else 2) else changedFlags) and 0x5b) == 18
                && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Only the height of the packed DpSize is applied, and its width is not used by the
            // tile.
            val modifier: Modifier = SizeKt.height_3ABfNKs(`LazyItemScope$_CC`.`fillParentMaxHeight$default`(itemScope),
                    DpSize.getHeight_D9Ej5fM(`$itemSize`))
            // onShowMore may be null and is passed on unchanged, together with the category, into
            // the click action object.
            SurfaceKt.Surface_05tvjtU(`a$$ExternalSyntheticLambda0`(22, `$onShowMore`, `$category`), modifier, null,
                    false, 0.0f, null, null, null, null, null, `ComposableSingletons$VodRowKt`.lambda_1, composerImpl, 0, 48,
                    2044)
        }
        return Unit
    }
}
