/*
 * Calls PlaylistsScreen again with the captured model and the Composer passed in.
 */
package live.playerpro.ui.tv.screens.playlists

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer

import live.playerpro.viewmodel.PlaylistsViewModel

private class PlaylistsScreenLambda0(
    private val model: PlaylistsViewModel,
) : (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, bits: Int) {
        // The incoming bits are ignored, and the flags are always derived from 1.
        val Bits = AnchoredGroupPath.updateChangedFlags(1)
        PlaylistsScreen(model, p1, Bits)
    }
}
