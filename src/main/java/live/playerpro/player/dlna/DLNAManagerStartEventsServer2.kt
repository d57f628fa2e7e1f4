/*
 * Binds a server socket on eventPort, sets eventServerRunning while accepting, and hands each
 * connection to handleEventClient in its own coroutine on the given scope.
 */
package live.playerpro.player.dlna

import java.net.ServerSocket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun DLNAManager.startEventsServer(scope: CoroutineScope) {
    serverSocket = ServerSocket(eventPort())
    eventServerRunning = true
    // Ends once stopEventServer has closed the socket.
    while (active && serverSocket?.isClosed == false) {
        try {
            // accept blocks; any failure is printed, and the loop then checks its condition again.
            val socket = serverSocket!!.accept()
            scope.launch {
                handleEventClient(socket)
            }
        } catch (e: Exception) {
            System.out.println("Exception: startEventsServer: ${e.message}")
        }
    }

    eventServerRunning = false
}
