/*
 * Builds one settings-screen composable from the stored view model and the composer passed in. The
 * classId fixed at construction picks which composable runs each time invoke is called. Ids 0 and
 * anything above 3 call HostnamesKt.SettingsScreen, ids 1 and 2 call ResultKt.LandscapeNotice, and
 * id 3 calls Dimension.SettingsScreen.
 */
package live.playerpro.ui.tv.screens.settings

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import coil.size.Dimension
import kotlin.ResultKt
import live.playerpro.viewmodel.UserPreferencesViewModel
import okhttp3.internal.HostnamesKt

/* synthetic lambda */
class SettingsScreenKtExternalSyntheticLambda0(
    val viewModel: UserPreferencesViewModel,
    ignored: Int,
    val classId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is cast to ComposerImpl, so any other composer type throws
     * ClassCastException. The changed argument is never read; each branch builds its own flags
     * instead.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as ComposerImpl
        when (classId) {
            0 -> {
                // The flags are rebuilt from 1 on every call rather than carried over from the
                // caller, so each call here depends only on classId and viewModel.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                HostnamesKt.SettingsScreen(viewModel, composerImpl, updateChangedFlags)
                return Unit
            }
            1 -> {
                ResultKt.LandscapeNotice(viewModel, composerImpl, AnchoredGroupPath.updateChangedFlags(9))
                return Unit
            }
            2 -> {
                ResultKt.LandscapeNotice(viewModel, composerImpl, AnchoredGroupPath.updateChangedFlags(9))
                return Unit
            }
            3 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                Dimension.SettingsScreen(viewModel, composerImpl, updateChangedFlags)
                return Unit
            }
            else -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                HostnamesKt.SettingsScreen(viewModel, composerImpl, updateChangedFlags)
                return Unit
            }
        }
    }
}
