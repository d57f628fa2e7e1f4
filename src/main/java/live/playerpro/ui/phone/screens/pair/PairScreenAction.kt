/*
 * Runs one of four pairing-screen actions on a PairingViewModel when invoked with no arguments,
 * choosing by the stored variant.
 */
package live.playerpro.ui.phone.screens.pair

import android.os.Build

import live.playerpro.viewmodel.PairingViewModel
import live.playerpro.viewmodel.Status

class PairScreenAction(
    val model   : PairingViewModel,
    val variant : Int          // 0 → CHOOSE_LIST_TYPE, 1 → save(), 2 → LIST_SMARTERS, else → LIST_M3U
) : Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> {
                val status = Status.CHOOSE_LIST_TYPE
                model.updateStatus(status)
                // Report this device as the sender name
                val senderName = "${Build.BRAND} - ${Build.MODEL}"
                // The sender name is set after the status update. It joins Build.BRAND and
                // Build.MODEL with " - ".
                model.updateSenderName(senderName)
            }
            /* ---------------------------------------------------------- 1 : save */
            1 -> model.save()
            2 -> {
                model.updateStatus(Status.LIST_SMARTERS)
            }
            else -> {
                // Any variant other than 0, 1 or 2, including negatives, ends here.
                model.updateStatus(Status.LIST_M3U)
            }
        }
    }
}
