package live.playerpro.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import live.playerpro.player.dlna.CastManager
import live.playerpro.player.dlna.CastStatus

/**
 * Follows the cast state of [castManager]: when a session ends or a connection fails (the state
 * falls back to IDLE), the device search starts again, as after a disconnect.
 */
class CastStatusCollector(private val castManager: CastManager) : FlowCollector<CastStatus> {
    override suspend fun emit(value: CastStatus) {
        if (value == CastStatus.IDLE) castManager.startSearch()
    }
}
