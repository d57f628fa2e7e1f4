/*
 * Holds every argument of one HostnamesKt.SettingsItem call so that the same call can be replayed
 * later with the current composer. The modifier, title, text, options, selected index, callback
 * and defaults are all passed through unchanged.
 */
package live.playerpro.ui.tv.screens.settings

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import okhttp3.internal.HostnamesKt

/* synthetic lambda */
class SettingsScreenKtExternalSyntheticLambda7(
    val modifier: Modifier?,
    val title: String,
    val text: String,
    val options: List<*>?,
    val selected: Int,
    val onChange: Function1<*, *>?,
    ignored: Int,
    val defaults: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as ComposerImpl
        // Flags are rebuilt from 1 each time, and the changed argument is not read.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
        HostnamesKt.SettingsItem(modifier, title, text, options, selected, onChange, composerImpl, updateChangedFlags, defaults)
        return Unit
    }
}
