/*
 * Reports a view of the TV Playlists screen through AppUpdater.
 */
package live.playerpro.ui.tv.screens.playlists

import live.playerpro.util.AppUpdater

private fun PlaylistsScreenLogging() {
    AppUpdater.logTvScreenView("Playlists")
}
