/*
 * Holds a modifier, context and onShow callback and passes them to AdInterstitial each time this
 * Composer-and-Int function object is invoked.
 */
package live.playerpro.ui.phone.composables

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class AdInterstitialComposable(private val modifier: Modifier, private val context: Context, private val onShow: () -> Unit)
    : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        AdInterstitial(modifier, context, onShow, p1, updateChangedFlags(1 or 0x200))
    }
}
