/*
 * Helpers that pass a chosen category to the view model and wrap that category's series list in
 * Compose state.
 */
package live.playerpro.ui.phone.screens.series

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import live.playerpro.model.Category
import live.playerpro.model.Vod
import live.playerpro.viewmodel.SeriesViewModel

internal fun SeriesViewModel.selectSeriesCategory(category: Category) {
    updateCategory(category)
}

internal fun seriesByCategoryState(model: SeriesViewModel, category: Category): MutableState<List<Vod>?> {
    // Reads the list once; the state won't follow later model changes.
    return mutableStateOf(model.getByCategory(category))
}
