/*
 * Player action chosen by kind: kind 0 sets the second media slot to null, which ends split mode
 * as PortraitItemContent judges it, and any other kind calls switchMedia.
 */
package live.playerpro.ui.phone.screens.player

import live.playerpro.viewmodel.PlayerViewModel

class PortraitLambda5(
    private val model: PlayerViewModel,
    private val kind: Int
) : Function0<Unit> {
    private fun invoke0() {
        if (kind != 0) {
            model.switchMedia()
        } else {
            model.updateMedia2(null)
        }
    }

    // Function0
    override fun invoke() {
        invoke0()
    }
}
