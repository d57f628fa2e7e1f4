/*
 * When invoked, asks the view model to save and hands it the PlaylistsScreenLambda4 callback held
 * since construction.
 */
package live.playerpro.ui.phone.screens.playlists

import live.playerpro.ui.tv.screens.playlists.PlaylistsScreenLambda4
import live.playerpro.viewmodel.AddPlaylistViewModel

internal class AddPlaylistModalLambda3(
    val viewModel: AddPlaylistViewModel,
    val callback: PlaylistsScreenLambda4,
    val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        // Both branches make the identical save call, so classId never changes what happens.
        when (classId) {
            0 -> {
                this.viewModel.save(
                    this.callback
                )

            }

            else -> {
                this.viewModel.save(
                    this.callback
                )

            }
        }
    }
}
