/*
 * Navigation options callback that leaves the NavOptionsBuilder untouched, so navigation keeps the
 * builder's defaults.
 */
package live.playerpro.ui.phone.screens.playlists

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.functions.Function1

object PlaylistsScreenNavigateOptions : Function1<NavOptionsBuilder, Unit> {
	override fun invoke(navOptions: NavOptionsBuilder) {}
}
