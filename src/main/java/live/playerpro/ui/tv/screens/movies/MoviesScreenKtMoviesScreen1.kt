/*
 * Composable lambda with three modes chosen by classId. 0 renders Body for MoviesData with a
 * MoviesViewModel. 1 renders a similar-content section: an optional title, a spacer and a
 * horizontal LazyRow. Any other value renders Body for SeriesData with a SeriesViewModel. The
 * loosely typed private fields are shared across modes, so each mode casts them back to what its
 * constructor stored.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import live.playerpro.R
import live.playerpro.model.MoviesData
import live.playerpro.model.SeriesData
import live.playerpro.viewmodel.MoviesViewModel
import live.playerpro.viewmodel.SeriesViewModel

/**
 * In mode 1, onImageChange holds a TextStyle? and moviesViewModel holds a NavHostController; in
 * the other modes they hold the image callback and the view model.
 */
class MoviesScreenKtMoviesScreen1 private constructor(
  private val classId: Int,
  private val playlistId: Int,
  private val onImageChange: Any?,
  private val moviesViewModel: Any,
  private val dataDelegate: MutableState<*>,
) : (Composer, Int) -> Unit {

  /**
   * Body constructor; classId must not be 1 here, because mode 1 would cast the callback to
   * TextStyle and the view model to NavHostController and throw.
   */
  constructor(
    playlistId: Int,
    onImageChange: (String) -> Unit,
    moviesViewModel: ViewModel,
    dataDelegate: MutableState<*>,
    classId: Int,
  ) : this(classId, playlistId, onImageChange, moviesViewModel, dataDelegate)

  /**
   * Similar-content constructor; it always selects mode 1 and stores the style and navigation
   * controller in the shared slots.
   */
  constructor(
    style: TextStyle?,
    dataDelegate: MutableState<*>,
    navController: NavHostController,
    playlistId: Int,
  ) : this(1, playlistId, style, navController, dataDelegate)

  override fun invoke(composer: Composer, changed: Int): Unit {
    when (classId) {
      0 -> {
        // Skips only when the flags masked with 0xb equal 2 and the composer allows skipping;
        // otherwise it reads dataDelegate and calls Body.
        if ((changed and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Reading dataDelegate here subscribes this lambda to it, so a new value recomposes
          // Body; the cast throws unless the state holds MoviesData.
          val data: MoviesData = dataDelegate.value as MoviesData
          val moviesViewModel: MoviesViewModel = moviesViewModel as MoviesViewModel
          val onImageChange: (String) -> Unit = onImageChange as (String) -> Unit
          Body(
              data,
              playlistId,
              onImageChange,
              moviesViewModel,
              composer,
              0b1000000001000
          )
        }
      }
      1 -> {
        if ((changed and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The group around the optional Text keeps later slots aligned whether or not the title
          // is emitted.
          composer.startReplaceGroup(123419237)
          val style = onImageChange as TextStyle?
          if (style != null) {
            Text(text = stringResource(id = R.string.similar_content), style = style)
          }
          composer.endReplaceGroup()
          Spacer(modifier = Modifier.height(smallSpacing))
          // The row's items come from MovieDetailsSimilarContent, built from the shared data
          // state, the navigation controller and the playlist id.
          LazyRow(
              horizontalArrangement = Arrangement.spacedBy(extraBigSpacing),
              content = MovieDetailsSimilarContent(dataDelegate, moviesViewModel as NavHostController, playlistId, 1)
          )
        }
      }
      else -> {
        if ((changed and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Series mode: dataDelegate must hold SeriesData and the view model must be a
          // SeriesViewModel.
          val `data`: SeriesData = dataDelegate.value as SeriesData
          val moviesViewModel: SeriesViewModel = moviesViewModel as SeriesViewModel
          val onImageChange: (String) -> Unit = onImageChange as (String) -> Unit
          Body(
              `data`,
              playlistId,
              onImageChange,
              moviesViewModel,
              composer,
              0b1000000001000
          )
        }
      }
    }
  }
}
