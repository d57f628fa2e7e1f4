/*
 * Describes one video track by id and pixel size, with its TrackGroup and index, the pair that
 * PlayersManager.setVideoTrack takes, and its selection state.
 */
package live.playerpro.util.player

import androidx.annotation.OptIn
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.UnstableApi

@OptIn(UnstableApi::class)
data class TrackVideoInfo(
    val id: String?,
    val width: Int,
    val height: Int,
    val group: TrackGroup,
    val index: Int,
    val isSelected: Boolean
)
