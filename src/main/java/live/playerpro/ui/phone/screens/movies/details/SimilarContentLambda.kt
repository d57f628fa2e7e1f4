/*
 * Replays a single SimilarContent call as a restartable composable block. The fields captured at
 * construction are passed to ImageLoaders.SimilarContent_uDo3WH8 each time the composer invokes
 * it.
 */
package live.playerpro.ui.phone.screens.movies.details

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.text.TextStyle

import coil.ImageLoaders

import live.playerpro.viewmodel.MovieDetailsViewModel

class SimilarContentLambda(
    val model        : MovieDetailsViewModel,
    val style        : TextStyle,
    val value        : Long,
    val columns      : Int,
    val changedFlags : Int,
    val spacing      : Int,
    val variant      : Int
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        // The flags stored at construction are used here, not the changed argument, with bit 0x1
        // set before going through updateChangedFlags.
        val updated = AnchoredGroupPath.updateChangedFlags(changedFlags or 0x1)

        // Both branches make the identical call with the same fields, so the output does not
        // depend on variant.
        when (variant) {
            0 -> {
                ImageLoaders.SimilarContent_uDo3WH8(
                    model,
                    style,
                    value,
                    columns,
                    composer,
                    updated,
                    spacing
                )
            }
            else -> {
                ImageLoaders.SimilarContent_uDo3WH8(
                    model,
                    style,
                    value,
                    columns,
                    composer,
                    updated,
                    spacing
                )
            }
        }
    }
}
