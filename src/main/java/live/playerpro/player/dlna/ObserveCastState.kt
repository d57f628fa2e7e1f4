package live.playerpro.player.dlna

import live.playerpro.viewmodel.CastStatusCollector

/**
 * Collects the cast state; never returns normally.
 */
internal suspend fun CastManager.observeCastState() {
    // A StateFlow collection never completes, so launch this in its own coroutine.
    castState.collect(CastStatusCollector(this))
}
