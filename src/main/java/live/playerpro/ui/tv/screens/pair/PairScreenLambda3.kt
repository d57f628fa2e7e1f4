/*
 * Draws a pairing-code element, either the whole item or a single character, depending on variant.
 * The changed value received by invoke is not forwarded. Instead, updated flags built from 1 are
 * passed to the composable.
 */
package live.playerpro.ui.tv.screens.pair

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import coil.size.Dimension
import kotlin.text.UStringsKt

// Variant 0 draws a code item, any other variant a single code character.
class PairScreenLambda3(val text: String, changed: Int, private val variant: Int): Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
when (variant) {
    0 -> UStringsKt.CodeItem(text, composer as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
    else -> Dimension.CodeCharacter(text, composer as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
}
    }
}
