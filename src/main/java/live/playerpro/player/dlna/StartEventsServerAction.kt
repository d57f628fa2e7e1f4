/*
 * Runs the manager's startEventsServer inside a fresh coroutineScope, suspending until every child
 * it launches there finishes; exceptions are printed rather than rethrown.
 */
package live.playerpro.player.dlna

import kotlinx.coroutines.coroutineScope

class StartEventsServerAction(
    private val manager: DLNAManager,
) {
    suspend operator fun invoke() {
        try {
            with(manager) {
                coroutineScope {

                    startEventsServer(this)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
