/*
 * Supplies the content of each TV destination: classId, fixed once per shared INSTANCE field,
 * picks which screen composable invoke calls with the current composer. The animation scope, back
 * stack entry and changed value are received but not passed on, so each screen gets only null,
 * constant or composer arguments from here.
 */
package live.playerpro.ui.tv

import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.runtime.ComposerImpl
import androidx.navigation.NavBackStackEntry
import coil.ImageLoaders
import coil.util._Lifecycles
import kotlin.text.RegexKt
import kotlin.text.UStringsKt
import live.playerpro.`AppKt$$ExternalSyntheticLambda0`
import okhttp3.Cache
import okio.Okio

class TvNavigationLambda(val classId: Int) : Function4<AnimatedContentScopeImpl, NavBackStackEntry, ComposerImpl, Number, Unit> {
    companion object {
        @JvmField val INSTANCE = TvNavigationLambda(0)
        @JvmField val INSTANCE1 = TvNavigationLambda(1)
        @JvmField val INSTANCE2 = TvNavigationLambda(2)
        @JvmField val INSTANCE3 = TvNavigationLambda(3)
        @JvmField val INSTANCE4 = TvNavigationLambda(4)
        @JvmField val INSTANCE5 = TvNavigationLambda(5)
        @JvmField val INSTANCE6 = TvNavigationLambda(6)
        @JvmField val INSTANCE7 = TvNavigationLambda(7)
    }

    override fun invoke(scope: AnimatedContentScopeImpl, entry: NavBackStackEntry, composer: ComposerImpl, changed: Number) {
        // Values 0 to 6 each map to one screen; any other value, including INSTANCE7's 7, shows
        // UpdateScreen.
        when (classId) {
            0 -> _Lifecycles.HomeScreen(null, null, composer, 0)
            1 -> UStringsKt.PlaylistsScreen(null, composer, 0)
            // NewPlaylist gets two separate AppKt$$ExternalSyntheticLambda0 instances built with
            // the same argument 15, and 432 instead of 0 as its last value.
            2 -> RegexKt.NewPlaylist(null, `AppKt$$ExternalSyntheticLambda0`(15), `AppKt$$ExternalSyntheticLambda0`(15), composer, 432)
            3 -> ImageLoaders.MovieDetailsScreen(null, composer, 0)
            // Both 4 and 5 render SerieDetailsScreen, so the Serie and Links routes show the same
            // screen.
            4 -> Okio.SerieDetailsScreen(null, composer, 0)
            5 -> Okio.SerieDetailsScreen(null, composer, 0)
            6 -> RegexKt.MoviesCategoryScreen(null, composer, 0)
            else -> Cache.Companion.UpdateScreen(0, composer)
        }
    }
}
