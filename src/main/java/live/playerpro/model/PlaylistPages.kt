package live.playerpro.model

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Tv
import androidx.compose.ui.graphics.vector.ImageVector
import live.playerpro.R

/** The pages of a playlist: live TV, movies and series, with their bar icon and title. */
enum class PlaylistPages(val title: Int) {
    TV(R.string.channels),
    MOVIES(R.string.movies),
    SERIES(R.string.series);

    fun getIcon(): ImageVector = when (this) {
        TV -> Icons.Filled.LiveTv
        MOVIES -> Icons.Filled.Movie
        SERIES -> Icons.Filled.Tv
    }
}
