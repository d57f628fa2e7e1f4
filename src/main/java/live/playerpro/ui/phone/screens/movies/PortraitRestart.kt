/*
 * Captures the arguments of one Portrait call so the composer can rerun it with the same movie,
 * optional TMDB details, view model, expanded state, index and callbacks, passing a null tmdbMovie
 * through unchanged.
 */
package live.playerpro.ui.phone.screens.movies

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import coil.size.Dimension
import com.ogury.ad.common.`a$$ExternalSyntheticLambda1`
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import live.playerpro.model.Movie
import live.playerpro.model.TMDBMovie
import live.playerpro.viewmodel.MovieDetailsViewModel

// Re-invokes Portrait when its restart group is recomposed.
class PortraitRestart(
    private val movie: Movie,
    private val tmdbMovie: TMDBMovie?,
    private val viewModel: MovieDetailsViewModel,
    private val expanded: Boolean,
    private val index: Int,
    private val lambda: `a$$ExternalSyntheticLambda1`,
    private val onShowLinks: Function1<Any, Unit>,
    private val changed: Int
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * The composer's _changed value is not used; only the captured flags drive the rerun.
     */
    override fun invoke(composer: ComposerImpl, _changed: Int) {
        // ORing in 1 sets the lowest bit of the captured flags before updateChangedFlags adjusts
        // them, as in the other restart holder.
        val s = AnchoredGroupPath.updateChangedFlags(changed or 1)
        Dimension.Portrait(movie, tmdbMovie, viewModel, expanded, index, lambda, onShowLinks, composer, s)
    }
}
