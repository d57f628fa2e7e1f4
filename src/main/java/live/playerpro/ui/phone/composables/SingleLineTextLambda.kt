/*
 * Recomposition callback that calls _Lifecycles.SingleLineText_ww6aTOc again with the captured
 * text, modifier, style, spacing and line limit on the composer it receives.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import coil.util._Lifecycles

/** Runs the single line text again with the captured arguments when its scope recomposes. */
public class SingleLineTextLambda(
    public val text: String,
    public val modifier: Modifier?,
    public val textStyle: TextStyle?,
    public val spacing: Long,
    public val maxLines: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The flags come from a fixed value, not from changed, and maxLines is passed after the
        // flags in the call below.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
        _Lifecycles.SingleLineText_ww6aTOc(text, modifier, textStyle, spacing, composer as ComposerImpl, updateChangedFlags, maxLines)
        return Unit
    }
}
