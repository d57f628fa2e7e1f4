/*
 * Holds one validation flag per required add-playlist field.
 */
package live.playerpro.viewmodel

data class AddPlaylistErrors(
    val url: Boolean,
    val username: Boolean,
    val password: Boolean,
)
