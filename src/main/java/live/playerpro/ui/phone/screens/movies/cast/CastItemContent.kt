/*
 * Per-item composable body for lazy rows and grids: it receives scope, index, composer and changed
 * flags as untyped arguments, casts them, then either skips the item or draws items[index]. Every
 * kind runs the same skip test and differs only in the element type it expects and the composable
 * it calls, so the list must hold Actor, String or Movie values that match kind. Each drawn branch
 * sits in its own replace group so slots of different layouts stay apart.
 */
package live.playerpro.ui.phone.screens.movies.cast

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImageKt
import kotlin.ResultKt
import kotlin.jvm.internal.Lambda
import live.playerpro.model.Actor
import live.playerpro.model.Movie
import live.playerpro.ui.tv.screens.movies.MoviesCategoryScreenItemAction
import okhttp3.CacheControl
import okio._SegmentedByteString

/**
 * Content of one lazy item. [kind] selects the layout:
 * 0 actor in a row, 1 actor in a grid, 2 image in a row, any other value movie in a grid.
 */
class CastItemContent(private val items: List<*>, private val kind: Int) :
    Lambda<Unit>(4), (Any?, Any?, Any?, Any?) -> Unit {

    /**
     * Arguments arrive as Any? through the four-argument lambda interface, so a value of the wrong
     * type in any position fails its cast with ClassCastException.
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val scope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposerImpl
                val changed = (changedArg as Number).toInt()
                // When the caller left the scope bits (mask 6) at zero, the composer is asked
                // whether the scope changed, giving 4 for changed or 2 for unchanged; otherwise
                // the caller's bits are kept.
                val dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                // Skip when neither the scope nor the index changed
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // index comes from the lazy layout, which CastRowContent sizes with
                    // items.size, so it stays inside the list.
                    val actor = items[index] as Actor
                    composer.startReplaceGroup(-91598884)
                    // A true isLandscape picks ActorItemLand, otherwise ActorItem; both get a null
                    // modifier and changed 0, each inside its own inner group within the outer
                    // one.
                    if (_SegmentedByteString.isLandscape(composer)) {
                        composer.startReplaceGroup(-91583013)
                        ResultKt.ActorItemLand(actor, null, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-91502785)
                        ResultKt.ActorItem(actor, null, composer, 0)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
            }
            1 -> {
                val scope = scopeArg as LazyGridItemScopeImpl
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposerImpl
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // The grid variant uses the landscape card whatever the orientation.
                    val actor = items[index] as Actor
                    composer.startReplaceGroup(-91039892)
                    ResultKt.ActorItemLand(actor, null, composer, 0)
                    composer.endReplaceGroup()
                }
            }
            2 -> {
                val scope = scopeArg as LazyItemScopeImpl
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposerImpl
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // Here the list holds String models handed straight to Coil's AsyncImage.
                    val image = items[index] as String
                    composer.startReplaceGroup(576918460)
                    val contentScale = ContentScale.FillBounds
                    AsyncImageKt.AsyncImage_gl8XCv8(
                        image,
                        Modifier.height(if (_SegmentedByteString.isTablet(composer)) 140.dp else 100.dp)
                            .aspectRatio(1.77F)
                            .clip(RoundedCornerShape(10)),
                        contentScale,
                        composer,
                        1572912,
                        4024
                    )
                    composer.endReplaceGroup()
                }
            }
            else -> {
                val scope = scopeArg as LazyGridItemScopeImpl
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposerImpl
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 0x93) == 146 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // Movies go to VodItem with MoviesCategoryScreenItemAction as the action
                    // argument and the other optional arguments left null or 0.
                    val movie = items[index] as Movie
                    composer.startReplaceGroup(-973479444)
                    CacheControl.Companion.VodItem_1pU2XAk(
                        movie,
                        null,
                        0,
                        null,
                        null,
                        MoviesCategoryScreenItemAction.INSTANCE,
                        composer,
                        196616,
                        30
                    )
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
