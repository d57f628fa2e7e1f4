/*
 * A composable function object that shows one of two dialogs from ImageLoaders, both closed
 * through the same onDismiss callback.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import coil.ImageLoaders

// classId 0 shows the URL generation dialog, any other value the cast devices list.
class DialogsLambda(
    changed: Int,
    private val classId: Int,
    private val onDismiss: Function0<Unit>
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        // Both branches pass flags derived from the fixed value 7, so neither changed argument
        // affects them.
        when (classId) {
            0 -> ImageLoaders.GeneratingUrlDialog(onDismiss, composer, AnchoredGroupPath.updateChangedFlags(7))
            else -> ImageLoaders.CastDevicesList(onDismiss, composer, AnchoredGroupPath.updateChangedFlags(7))
        }
    }
}
