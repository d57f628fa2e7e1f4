/*
 * Callback for a (title, image) pair: it passes the image to onImageChange first, then writes the
 * title into the shared title state.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.runtime.MutableState

class MoviesScreenKtBody46131(
  classId: Int,
  private val titleDelegate: MutableState<String>,
  private val onImageChange: (String) -> Unit,
) : (String, String) -> Unit {
  override fun invoke(title: String, image: String): Unit {
    onImageChange(image)
    titleDelegate.value = title
  }
}
