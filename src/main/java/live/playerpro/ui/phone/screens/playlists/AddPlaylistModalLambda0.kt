/*
 * Forwards each String it receives to one AddPlaylistViewModel setter, picked by the classId fixed
 * at construction.
 */
package live.playerpro.ui.phone.screens.playlists

import live.playerpro.viewmodel.AddPlaylistViewModel

class AddPlaylistModalLambda0(
    val model: AddPlaylistViewModel,
    val classId: Int
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // 0 goes to updateName, 1 to updateUrl and 2 to updateUsername; any other value, negatives
        // included, falls through to updatePassword.
        when (classId) {
            0 -> {
                this.model.updateName(
                    it
                )

            }

            1 -> {
                this.model.updateUrl(
                    it
                )

            }

            2 -> {
                this.model.updateUsername(
                    it
                )

            }

            else -> {
                this.model.updatePassword(
                    it
                )

            }
        }
    }
}
