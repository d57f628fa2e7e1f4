/*
 * Item content for one category row of the vertical list built by
 * MoviesScreenKtExternalSyntheticLambda6. classId 0 reads movies from MoviesData and drives a
 * MoviesViewModel; any other value reads series from SeriesData and drives a SeriesViewModel. Each
 * row fades once the shared focused index passes it. It remembers a focus callback that records
 * its index and a title callback that updates the shared title, then hands everything to VodRow.
 * Because every row reads the same focused-index state, a write from one row recomposes the alpha
 * of the others.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.DpSize
import androidx.lifecycle.ViewModel
import live.playerpro.model.Category
import live.playerpro.model.Movie
import live.playerpro.model.MoviesData
import live.playerpro.model.Serie
import live.playerpro.model.SeriesData
import live.playerpro.ui.tv.screens.vod.VodRow
import live.playerpro.viewmodel.MoviesViewModel
import live.playerpro.viewmodel.SeriesViewModel

class MoviesScreenKtBodyItemsIndexed3(
  private val items: List<Category>,
  private val `data`: Any,
  private val playlistId: Int,
  private val itemSize: DpSize,
  private val onImageChange: (String) -> Unit,
  private val focusedIndexDelegate: MutableIntState,
  private val moviesViewModel: ViewModel,
  private val titleDelegate: MutableState<String>,
  private val classId: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
  override fun invoke(
    scope: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
    ) {
    // dirty merges the caller's flags with the composer's own checks. When the caller left them
    // unset, the scope bits become 4 if changed and 2 if not, and the index bits become 32 if
    // changed and 16 if not.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.changed(index)) 32 else 16)
    }
    // The row is skipped only when scope reads 2 and index reads 16 (both unchanged), bit 0x80 is
    // set in the flags, and the composer allows skipping.
    if ((dirty and 0x93) == 146 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    when (classId) {
      0 -> {
        // Throws if index is outside items; the caller sizes the lazy list from this same category
        // list.
        val item: Category = items[index]
        composer.startReplaceGroup(-674001974)
        // Rows above the focused one fade to 0.01 over 500 ms. For example, with focused index 3,
        // row 2 fades while rows 3 and 5 stay at 1.0.
        val itemAlpha = animateFloatAsState(targetValue = if
            (focusedIndexDelegate.intValue > index) 0.01f else 1.00f, animationSpec =
            tween(durationMillis = 500))
        val modifier = Modifier.alpha(alpha = itemAlpha.value)
        // The cast throws unless data is MoviesData when classId is 0.
        val movies: List<Movie> = (data as MoviesData).movies
        composer.startReplaceGroup(255368575)
        // A new focus callback is built when the index flags read 32 or nothing is remembered yet,
        // so a reused slot never keeps another row's index.
        val invalid = ((dirty and 0x70) xor 0x30) > 32 && composer.changed(index) || (dirty and 0x30) == 32
        var onFocus = composer.rememberedValue()
        if (invalid || onFocus === Composer.Empty) {
          onFocus = MoviesScreenKtBody4612(index, focusedIndexDelegate, 0)
          composer.updateRememberedValue(onFocus)
        }
        composer.endReplaceGroup()
        val viewModel = moviesViewModel as MoviesViewModel
        // This lambda is not remembered, so a new one bound to this row's category is made on
        // every composition.
        val onCategoryClick = { viewModel.updateCategory(item) }
        composer.startReplaceGroup(255376287)
        // The title callback is rebuilt only when onImageChange differs from the remembered one.
        val imageChangeChanged = composer.changed(onImageChange)
        var onTitleChange = composer.rememberedValue()
        if (imageChangeChanged || onTitleChange === Composer.Empty) {
          onTitleChange = MoviesScreenKtBody46131(0, titleDelegate, onImageChange)
          composer.updateRememberedValue(onTitleChange)
        }
        composer.endReplaceGroup()
        VodRow(modifier, movies, item, playlistId, itemSize, onFocus as () -> Unit,
            onCategoryClick, onTitleChange as (String, String) -> Unit, composer, 576)
        // Closes the row group opened before the alpha animation; the two inner groups must
        // already be closed at this point.
        composer.endReplaceGroup()
      }
      else -> {
        val item: Category = items[index]
        composer.startReplaceGroup(-1623154754)
        val itemAlpha = animateFloatAsState(targetValue = if
            (focusedIndexDelegate.intValue > index) 0.01f else 1.00f, animationSpec =
            tween(durationMillis = 500))
        val modifier = Modifier.alpha(alpha = itemAlpha.value)
        // Series branch: same steps as the movie branch, but data must be SeriesData and the view
        // model a SeriesViewModel, or the casts throw.
        val series: List<Serie> = (data as SeriesData).series
        composer.startReplaceGroup(-190891253)
        val invalid = ((dirty and 0x70) xor 0x30) > 32 && composer.changed(index) || (dirty and 0x30) == 32
        var onFocus = composer.rememberedValue()
        if (invalid || onFocus === Composer.Empty) {
          onFocus = MoviesScreenKtBody4612(index, focusedIndexDelegate, 1)
          composer.updateRememberedValue(onFocus)
        }
        composer.endReplaceGroup()
        val viewModel = moviesViewModel as SeriesViewModel
        val onCategoryClick = { viewModel.updateCategory(item) }
        composer.startReplaceGroup(-190883541)
        val imageChangeChanged = composer.changed(onImageChange)
        var onTitleChange = composer.rememberedValue()
        if (imageChangeChanged || onTitleChange === Composer.Empty) {
          onTitleChange = MoviesScreenKtBody46131(1, titleDelegate, onImageChange)
          composer.updateRememberedValue(onTitleChange)
        }
        composer.endReplaceGroup()
        VodRow(modifier, series, item, playlistId, itemSize, onFocus as () -> Unit,
            onCategoryClick, onTitleChange as (String, String) -> Unit, composer, 576)
        composer.endReplaceGroup()
      }
    }
  }
}
