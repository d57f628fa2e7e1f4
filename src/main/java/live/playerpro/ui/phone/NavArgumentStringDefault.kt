/*
 * Sets a navigation argument's type to string and takes its default from one field of an optional
 * playlist.
 */
package live.playerpro.ui.phone

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import live.playerpro.model.Playlist

/**
 * Provides a default string argument for the NavArgumentBuilder
 */
class NavArgumentStringDefault(private val playlist: Playlist?, private val position: Int): (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.apply {
            type = NavType.StringType
            // Position 0 selects url, 1 username and 2 password; any other position selects name.
            // A null playlist or a null field gives an empty-string default.
            val value = when (position) {
                0 -> playlist?.url ?: ""
                1 -> playlist?.username ?: ""
                2 -> playlist?.password ?: ""
                else -> playlist?.name ?: ""
            }
            defaultValue = value
        }
    }
}
