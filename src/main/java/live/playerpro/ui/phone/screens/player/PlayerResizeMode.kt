package live.playerpro.ui.phone.screens.player

import androidx.media3.ui.PlayerView

/**
 * Sets the PlayerView's resize mode, which controls how video is scaled to fit the view.
 */
internal fun setPlayerResizeMode(playerView: PlayerView, resizeMode: Int) {
    playerView.resizeMode = resizeMode
}
