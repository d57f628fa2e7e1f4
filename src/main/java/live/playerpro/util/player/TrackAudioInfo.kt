/*
 * Describes one audio track by language, with its TrackGroup, its index in that group and whether
 * it is selected.
 */
package live.playerpro.util.player

import androidx.annotation.OptIn
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.UnstableApi

@OptIn(UnstableApi::class)
class TrackAudioInfo(
    val language: String?,
    val group: TrackGroup,
    val index: Int,
    val isSelected: Boolean
)
