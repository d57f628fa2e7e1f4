/*
 * Holds the arguments of one MovieDetailsScreen call so the composer can replay it: each invoke
 * passes the same view model, movie, index, link callback and extra value, with change flags
 * rebuilt from the captured ones.
 */
package live.playerpro.ui.phone.screens.movies

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import coil.size.Dimension
import kotlin.jvm.functions.Function2
import live.playerpro.model.Movie
import live.playerpro.ui.phone.screens.welcome.`WelcomeScreenKt$$ExternalSyntheticLambda0`
import live.playerpro.viewmodel.MovieDetailsViewModel

// Re-invokes MovieDetailsScreen when its restart group is recomposed.
class MovieDetailsScreenRestart(
    private val viewModel: MovieDetailsViewModel,
    private val movie: Movie,
    private val index: Int,
    private val onLinks: `WelcomeScreenKt$$ExternalSyntheticLambda0`,
    private val changed: Int,
    private val extra: Int,
    private val classId: Int
) : Function2<ComposerImpl, Int, Unit> {
    /**
     * The composer's _changed argument is not read; the flags for the rerun come only from the
     * value captured at construction.
     */
    override fun invoke(composer: ComposerImpl, _changed: Int) {
        when (classId) {
            0 -> {
                // ORing in 1 sets the lowest bit of the captured flags before updateChangedFlags
                // adjusts them for the rerun.
                val s = AnchoredGroupPath.updateChangedFlags(changed or 1)
                Dimension.MovieDetailsScreen(viewModel, movie, index, onLinks, composer, s, extra)
            }
            else -> {
                // Same call as the classId 0 branch, so every classId value leads to the same
                // rerun.
                val s = AnchoredGroupPath.updateChangedFlags(changed or 1)
                Dimension.MovieDetailsScreen(viewModel, movie, index, onLinks, composer, s, extra)
            }
        }
    }
}
