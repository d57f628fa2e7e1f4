/*
 * Creates the socket, searches after 2.5 s, then polls active each second.
 */
package live.playerpro.player.dlna

import kotlinx.coroutines.delay

suspend fun DLNAManager.runSearchLoop() {
    socket = DlnaSocket(socketListener, this)
    delay(2500)
    search()
    while(active) {
        delay(1000)
    }
}
