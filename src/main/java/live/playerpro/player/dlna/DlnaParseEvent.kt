/*
 * Handles a play event by simply forwarding to playCommand.
 */
package live.playerpro.player.dlna

suspend fun DLNAManager.parseEventPlay() {
    playCommand()
}
