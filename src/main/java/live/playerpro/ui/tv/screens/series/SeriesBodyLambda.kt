/*
 * Wraps a single call to Body as a (Composer, Int) function. The data, index, image-change
 * callback and view model given to the constructor are kept in fields. Each run of invoke passes
 * them to Body again on the composer it receives, along with flags computed from 4105.
 */
package live.playerpro.ui.tv.screens.series

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import live.playerpro.model.SeriesData
import live.playerpro.viewmodel.SeriesViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

class SeriesBodyLambda(private val data: SeriesData, private val index: Int, private val onImageChange: (Any) -> Unit, private val model: SeriesViewModel, userPreferences: UserPreferencesViewModel, unused: Int, classId: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer: Composer = p1
        val currentChanged: Int = updateChangedFlags(4105)
        Body(data, index, onImageChange, model, composer, currentChanged)
    }
}
