/*
 * Supplies an already created PlayerView to a factory that takes a Context; every classId returns
 * the same stored view and the context is ignored.
 */
package live.playerpro.ui.tv.screens.player

import android.content.Context
import androidx.media3.ui.PlayerView

class PlayerViewFactory(
    private val view: PlayerView,
    private val classId: Int,
) : (Context) -> PlayerView {
    override fun invoke(context: Context): PlayerView {
        when (classId) {
            0 -> return view
            else -> return view
        }
    }
}
