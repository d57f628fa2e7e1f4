/*
 * Focus callback that writes its captured index into the shared focused-index state; ItemsIndexed3
 * builds one for each row index.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.runtime.MutableIntState

class MoviesScreenKtBody4612(
  private val columnIndex: Int,
  private val focusedIndexDelegate: MutableIntState,
  classId: Int,
) : () -> Unit {
  override fun invoke(): Unit {
    focusedIndexDelegate.intValue = columnIndex
  }
}
