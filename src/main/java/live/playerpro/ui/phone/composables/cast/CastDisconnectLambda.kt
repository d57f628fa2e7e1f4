/*
 * Wraps a CastManager as a no-argument callback; invoking it disconnects casting whatever id was
 * given.
 */
package live.playerpro.ui.phone.composables.cast

import live.playerpro.player.dlna.CastManager

internal class CastDisconnectLambda(private val target: CastManager, private val id: Int) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> target.disconnect()
            else -> target.disconnect()
        }
    }
}
