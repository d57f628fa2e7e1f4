/*
 * Builds a new Compose state on each call, starting at Playlists for index 0 and at Television for
 * any other index.
 */
package live.playerpro.ui.tv.screens.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import live.playerpro.ui.commons.Screens

class ScreenStateProvider(private val index: Int) : () -> MutableState<Screens?>  {
    override fun invoke(): MutableState<Screens?> {
        // neverEqualPolicy makes every write notify readers, even when the same screen is set
        // again.
        return mutableStateOf<Screens?>(value = if (index == 0) Screens.Playlists else Screens.Television, policy = neverEqualPolicy())
    }
}
