/*
 * Item content for one cell of the grid built by MoviesScreenKtExternalSyntheticLambda4. classId 0
 * treats the element as a Movie; any other value treats it as a Serie. Each cell fades when it
 * lies before the block of 8 that holds the focused index. It then renders VodItem with a
 * VodItemFocusHandler for focus and a click callback: MoviesScreenKtBody4613 navigation for
 * movies, or VodItemClickHandler for series.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.navigation.NavHostController
import live.playerpro.model.Movie
import live.playerpro.model.Serie
import live.playerpro.ui.tv.screens.vod.VodItemClickHandler
import live.playerpro.ui.tv.screens.vod.VodItemFocusHandler

class MoviesScreenKtBodyItemsIndexed4(
  private val items: List<Any?>,
  private val focusedIndex2Delegate: MutableIntState,
  private val onImageChange: (String) -> Unit,
  private val titleDelegate: MutableState<String>,
  private val navController: NavHostController,
  private val playlistId: Int,
  private val classId: Int,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
  override fun invoke(
    scope: LazyGridItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
    ) {
    when (classId) {
      0 -> {
        // Same flag merge as the row content: when the caller left them unset, scope bits become 4
        // or 2 and index bits become 32 or 16, with skipping only when both read unchanged.
        var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
          dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The cast throws if the element is not a Movie, so classId must match what the list
          // holds.
          val movie: Movie = items[index] as Movie
          composer.startReplaceGroup(-676594845)
          // focused / 8 * 8 rounds the focused index down to a multiple of 8. For example, focused
          // 19 gives 16, so items 0 to 15 fade and item 16 onward stay visible; a negative focused
          // index fades nothing.
          val itemAlpha = animateFloatAsState(targetValue = if
              (focusedIndex2Delegate.intValue >= 0 && index < focusedIndex2Delegate.intValue / 8 * 8) 0.01f
              else 1.00f, animationSpec = tween(durationMillis = 500))
          val modifier = Modifier.alpha(alpha = itemAlpha.value)
          val onFocus = VodItemFocusHandler(onImageChange, movie, index, titleDelegate, focusedIndex2Delegate, 1)
          VodItem(movie, modifier, 0, null, onFocus,
              MoviesScreenKtBody4613(navController, movie, playlistId, 0), composer, 8, 12)
          composer.endReplaceGroup()
        }
      }
      else -> {
        var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
          dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Series branch: same fade rule and flag handling, with the element cast to Serie.
          val serie: Serie = items[index] as Serie
          composer.startReplaceGroup(-1625648425)
          val itemAlpha = animateFloatAsState(targetValue = if
              (focusedIndex2Delegate.intValue >= 0 && index < focusedIndex2Delegate.intValue / 8 * 8) 0.01f
              else 1.00f, animationSpec = tween(durationMillis = 500))
          val modifier = Modifier.alpha(alpha = itemAlpha.value)
          val onFocus = VodItemFocusHandler(onImageChange, serie, index, titleDelegate, focusedIndex2Delegate, 2)
          VodItem(serie, modifier, 0, null, onFocus,
              VodItemClickHandler(navController, serie, playlistId, 2), composer, 8, 12)
          composer.endReplaceGroup()
        }
      }
    }
  }
}
