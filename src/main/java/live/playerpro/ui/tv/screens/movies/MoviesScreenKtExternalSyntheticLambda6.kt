/*
 * Lazy list content that adds one row per category. classId 0 unpacks MoviesData and a
 * MoviesViewModel; any other value unpacks SeriesData and a SeriesViewModel. Both hand the
 * categories, data, playlist id, item size, image callback, and the focused-index and title states
 * to MoviesScreenKtBodyItemsIndexed3 with a matching classId. The row count and the list given to
 * the rows come from the same categories list, so every index a row receives is in range.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.DpSize
import androidx.lifecycle.ViewModel
import live.playerpro.model.Category
import live.playerpro.model.MoviesData
import live.playerpro.model.SeriesData
import live.playerpro.viewmodel.MoviesViewModel
import live.playerpro.viewmodel.SeriesViewModel

class MoviesScreenKtExternalSyntheticLambda6(
    public val `data`: Any,
    public val playlistId: Int,
    public val itemSize: DpSize,
    public val onImageChange: (String) -> Unit,
    public val focusedIndexDelegate: MutableIntState,
    public val viewModel: ViewModel,
    public val titleDelegate: MutableState<String>,
    private val classId: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(content: LazyListScope) {
        when (classId) {
            0 -> {
                // Both casts throw unless data and viewModel match classId 0, so MoviesData must
                // be paired with a MoviesViewModel.
                val moviesData = data as MoviesData
                val moviesViewModel = viewModel as MoviesViewModel
                val categories: List<Category> = moviesData.categories
                // Rows are keyed by position with a null content type; an empty category list adds
                // no rows.
                content.items(
                    categories.size,
                    null,
                    { _: Int -> null },
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        MoviesScreenKtBodyItemsIndexed3(
                            categories,
                            moviesData,
                            playlistId,
                            itemSize,
                            onImageChange,
                            focusedIndexDelegate,
                            moviesViewModel,
                            titleDelegate,
                            0,
                        ),
                    ),
                )
            }
            else -> {
                // Series branch: the casts require SeriesData and a SeriesViewModel, and classId 1
                // is forwarded so the rows read series.
                val seriesData = data as SeriesData
                val seriesViewModel = viewModel as SeriesViewModel
                val categories: List<Category> = seriesData.categories
                content.items(
                    categories.size,
                    null,
                    { _: Int -> null },
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        MoviesScreenKtBodyItemsIndexed3(
                            categories,
                            seriesData,
                            playlistId,
                            itemSize,
                            onImageChange,
                            focusedIndexDelegate,
                            seriesViewModel,
                            titleDelegate,
                            1,
                        ),
                    ),
                )
            }
        }
    }
}
