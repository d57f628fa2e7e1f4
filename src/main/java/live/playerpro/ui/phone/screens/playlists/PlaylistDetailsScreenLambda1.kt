/*
 * Two Compose restart lambdas that re-invoke PlaylistDetailsScreen with the three view models they
 * captured. Both ignore the incoming changed argument and pass
 * AnchoredGroupPath.updateChangedFlags(513) instead; they differ only in using positional or named
 * arguments.
 */
package live.playerpro.ui.phone.screens.playlists

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.functions.Function2
import live.playerpro.viewmodel.CheckDataViewModel
import live.playerpro.viewmodel.PlaylistsViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

class PlaylistDetailsScreenLambda1(
   private val playlistsViewModel: PlaylistsViewModel,
   private val checkDataViewModel: CheckDataViewModel,
   private val userPreferencesViewModel: UserPreferencesViewModel
) : Function2<ComposerImpl, Int, Unit> {

	/**
	 * The $changed parameter is unused; the flags passed on come from a constant, so every
	 * recomposition sends the same value.
	 */
	override fun invoke(composer: ComposerImpl, `$changed`: Int) {
		PlaylistDetailsScreen(
			playlistsViewModel,
			checkDataViewModel,
			userPreferencesViewModel,
			composer,
			AnchoredGroupPath.updateChangedFlags(513)
		)
	}
}

class PlaylistDetailsScreenLambda2(
	private val playlistsViewModel: PlaylistsViewModel,
	private val checkDataViewModel: CheckDataViewModel,
	private val userPreferencesViewModel: UserPreferencesViewModel
) : Function2<ComposerImpl, Int, Unit> {
	override fun invoke(p1: ComposerImpl, p2: Int) {
		// Computed from the constant 513 on each invocation, independent of p2.
		val `$dirty` = AnchoredGroupPath.updateChangedFlags(513)

		PlaylistDetailsScreen(
			playlistsViewModel = playlistsViewModel,
			checkDataViewModel = checkDataViewModel,
			userPreferencesViewModel = userPreferencesViewModel,
			composer= p1,
			changed = `$dirty`
		)
	}


}
