/*
 * Wraps a call to the Body composable as a two-argument function, so Compose can rerun that part
 * of the channels screen with a new composer and the channel data, playlist, optional flag and
 * view models captured at construction.
 */
package live.playerpro.ui.tv.screens.channels

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import kotlin.UnsignedKt
import live.playerpro.model.ChannelsData
import live.playerpro.model.Playlist
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.PlayerViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

/**
 * The unnamed Int parameter is accepted but never stored or read.
 */
class ChannelsScreenKtExternalSyntheticLambda3(
    private val data: ChannelsData,
    private val playlist: Playlist,
    private val flag: Boolean?,
    private val playerViewModel: PlayerViewModel,
    private val userPreferencesViewModel: UserPreferencesViewModel,
    private val channelsViewModel: ChannelsViewModel,
    unused: Int,
    private val classId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * arg1 must be a ComposerImpl and arg2 is ignored. Both classId branches pass the same
     * captured values and the flags from updateChangedFlags(299009), so classId does not change
     * what is drawn.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = arg1 as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(299009)
                UnsignedKt.Body(data, playlist, flag, playerViewModel, userPreferencesViewModel, channelsViewModel, composer, updateChangedFlags)
                return Unit
            }
            else -> {
                val composer = arg1 as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(299009)
                UnsignedKt.Body(data, playlist, flag, playerViewModel, userPreferencesViewModel, channelsViewModel, composer, updateChangedFlags)
                return Unit
            }
        }
    }
}
