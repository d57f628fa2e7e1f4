/*
 * Renders one cell of a lazy list of similar movies: the list calls invoke with an item index, and
 * the stored variant picks the layout. Variant 0 draws the movie's poster as a clickable, rounded
 * image 120 tall at a 0.67 aspect ratio. Any other variant hands the movie to VodItem at a fixed
 * 80 by 120 size. Both branches build a MoviesScreenBodyClick from the stored navController and
 * playlistId, passing 1 or 2 as its last argument.
 */
package live.playerpro.ui.phone.screens.movies.details

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.DpSize
import androidx.core.os.BundleKt
import androidx.navigation.NavHostController

import coil.compose.AsyncImageKt

import live.playerpro.model.Movie
import live.playerpro.ui.tv.screens.movies.MoviesScreenBodyClick

import okhttp3.CacheControl

import okio.Okio

class SimilarContentItem(
    val items         : List<Movie>,
    val navController : NavHostController,
    val playlistId    : Int,
    val variant       : Int
) : Function4<LazyItemScopeImpl, Int, ComposerImpl, Int, Unit> {

    override fun invoke(
        lazyScope     : LazyItemScopeImpl,
        itemIndex     : Int,
        composer      : ComposerImpl,
        changedFlags  : Int
    ) {
        // Bits 0x6 of changedFlags describe lazyScope; when the caller left them 0, the composer
        // is asked and 0x4 (changed) or 0x2 (same) is recorded.
        val flags = if (changedFlags and 0x6 == 0) {
            changedFlags or if (composer.changed(lazyScope)) 0x4 else 0x2
        } else {
            changedFlags
        }

        // The same check for itemIndex uses bits 0x30 and records 0x20 or 0x10. The test reads the
        // original changedFlags but ORs onto flags, so both results are kept.
        val anySet = if (changedFlags and 0x30 == 0) {
            flags or if (composer.changed(itemIndex)) 0x20 else 0x10
        } else {
            flags
        }

        // Skip recomposition if nothing relevant changed
        if (anySet and 0x93 == 0x92 && composer.skipping) {
            // With changedFlags 0 and nothing changed, anySet is 0x12, and 0x12 and 0x93 gives
            // 0x12, not 0x92. Reaching this skip therefore also needs bit 0x80 from the caller.
            composer.skipToGroupEnd()
            return
        }

        when (variant) {
            0 -> {
                // Indexing throws when itemIndex is outside items, so the list's item count must
                // match items.size.
                val movie = items[itemIndex]
                // Each branch opens its own replace group under a distinct key, so the slots of
                // the two layouts never mix. The matching end(false) below must stay paired with
                // this start.
                composer.startReplaceGroup(1904841813)

                // Height 120 at ratio 0.67 gives a width of about 80.4, close to the 80 by 120
                // size used by the other variant.
                AsyncImageKt.AsyncImage_gl8XCv8(
                    Okio.getUrl(movie.poster),
                    ImageKt.`clickable_XHw0xAI$default`(
                        BlurKt.clip(
                            OffsetKt.`aspectRatio$default`(
                                SizeKt.height_3ABfNKs(Modifier.Companion, 120f),
                                0.67f
                            ),
                            RoundedCornerShapeKt.RoundedCornerShape(10)
                        ),
                        false,
                        null,
                        null,
                        MoviesScreenBodyClick(navController, movie, playlistId, 1),
                        7
                    ),
                    ContentScale.FillBounds,
                    composer,
                    0x180030,
                    4024
                )
                composer.end(false)
            }

            else -> {
                val movie = items[itemIndex]
                composer.startReplaceGroup(1773082570)

                // The last three arguments carry the composer and its flags; the click handler
                // passes 2 where variant 0 passes 1.
                CacheControl.Companion.VodItem_1pU2XAk(
                    movie,
                    null,
                    0,
                    DpSize(BundleKt.DpSize_YgX7TsA(80f, 120f)),
                    null,
                    MoviesScreenBodyClick(navController, movie, playlistId, 2),
                    composer,
                    0xc08,
                    0x16
                )
                // Closes the group opened just above; leaving it out would unbalance the
                // composer's groups.
                composer.end(false)
            }
        }
    }
}
