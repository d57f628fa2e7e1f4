/*
 * Replays a text button call: kind 0 draws RoundedOutlineButton, and any other kind draws
 * RoundedButton, both with the stored text and click handler.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import coil.util._Bitmaps

class TextButtonLambda(
    val text: String,
    val onClick: () -> Unit,
    flags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, code: Int) {
        when (this.kind) {
            // Both branches compute the group path from the constant 1, so the result does not
            // depend on the incoming code.
            0 -> _Bitmaps.RoundedOutlineButton(this.text, this.onClick, composer as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            else -> _Bitmaps.RoundedButton(this.text, this.onClick, composer as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
        }
    }
}
