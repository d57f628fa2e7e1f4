/*
 * Wraps the playlist navigation bar, hiding both page controls and page buttons when there is no
 * data.
 */
package live.playerpro.ui.phone.screens.series

import androidx.compose.runtime.Composable
import live.playerpro.model.PlaylistPages

@Composable
internal fun SeriesNavigationBar(
    pages: PlaylistPages,
    isEmptyData: Boolean,
    onPageChange: (PlaylistPages) -> Unit
) {
    PlaylistNavigationBar(
        pages = pages,
        showPagesControls = !isEmptyData,
        showPageButtons = !isEmptyData,
        onPageChange = onPageChange
    )
}
