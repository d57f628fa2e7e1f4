/*
 * Wraps a call to the ChannelsScreen composable as a two-argument function, so Compose can run it
 * again with a new composer and the same three view models each time.
 */
package live.playerpro.ui.tv.screens.channels

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import kotlin.UnsignedKt
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.PlayerViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

class ChannelsScreenKtExternalSyntheticLambda1(
    private val channelsViewModel: ChannelsViewModel,
    private val userPreferencesViewModel: UserPreferencesViewModel,
    private val playerViewModel: PlayerViewModel,
    unused: Int,
    private val classId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Only arg1 is read, and it must be a ComposerImpl or the cast throws; arg2 is ignored. Either
     * value of classId leads to the same ChannelsScreen call with the flags from
     * updateChangedFlags(1).
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as ComposerImpl
        when (classId) {
            0 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                UnsignedKt.ChannelsScreen(channelsViewModel, userPreferencesViewModel, playerViewModel, composer, updateChangedFlags)
                return Unit
            }
            else -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                UnsignedKt.ChannelsScreen(channelsViewModel, userPreferencesViewModel, playerViewModel, composer, updateChangedFlags)
                return Unit
            }
        }
    }
}
