/*
 * Composable lambda that renders Body with its captured MoviesData, playlist id, image callback
 * and MoviesViewModel.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import live.playerpro.model.MoviesData
import live.playerpro.viewmodel.MoviesViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

class MoviesScreenKtExternalSyntheticLambda1(
    public val data: MoviesData,
    public val playlistId: Int,
    public val onImageChange: (String) -> Unit,
    public val moviesViewModel: MoviesViewModel,
    userPreferencesViewModel: UserPreferencesViewModel?,
    flags: Int,
    private val classId: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            // Every classId makes the same Body call, and the incoming changed value is never
            // read; updateChangedFlags(4105) is passed instead, so this lambda never skips by
            // itself.
            0 -> Body(
                data,
                playlistId,
                onImageChange,
                moviesViewModel,
                composer,
                updateChangedFlags(4105),
            )
            else -> Body(
                data,
                playlistId,
                onImageChange,
                moviesViewModel,
                composer,
                updateChangedFlags(4105),
            )
        }
    }
}
