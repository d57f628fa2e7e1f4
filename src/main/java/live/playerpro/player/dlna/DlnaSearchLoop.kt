package live.playerpro.player.dlna

import com.chartboost.sdk.impl.d2
import kotlinx.coroutines.delay

suspend fun DLNAManager.runSearchLoop() {
    socket = d2(socketListener)
    delay(2500)
    search()
    // Keeps the coroutine suspended until active turns false, checking once per second.
    while(active) {
        delay(1000)
    }
}
