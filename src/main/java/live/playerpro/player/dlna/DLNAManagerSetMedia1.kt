/*
 * Starts media playback by handing the format straight to setAVTransportCommand.
 */
package live.playerpro.player.dlna

import live.playerpro.player.dlna.model.DlnaMediaFormat

suspend fun DLNAManager.setMediaAndPlay(
    mediaFormat: DlnaMediaFormat
) {
    setAVTransportCommand(mediaFormat)
}
