/*
 * Draws one row of the channel list. It takes the channel at the given index and works out whether
 * that channel is in the main or the second media slot, whether split playback is on, and whether
 * the user counts as subscribed. It then passes these values to ImageLoaders.ListItem, along with
 * a remembered premium action and a fresh PortraitClickHandler.
 */
package live.playerpro.ui.phone.screens.player

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import coil.ImageLoaders
import live.playerpro.model.Channel
import live.playerpro.model.MediaPlayable
import live.playerpro.model.Playlist
import live.playerpro.model.UserPlan
import live.playerpro.viewmodel.PlayerViewModel

class PortraitItemContent(
    private val items: List<Channel>,
    private val premiumFree: Boolean,
    private val media: MutableState<MediaPlayable?>,
    private val media2: MutableState<MediaPlayable?>,
    private val plan: MutableState<UserPlan?>,
    private val showOnlyPremium: MutableState<Boolean>,
    private val context: Context,
    private val playlist: MutableState<Playlist?>,
    private val userCode: MutableState<String?>,
    private val showLoadingURL: MutableState<Boolean>,
    private val playerViewModel: PlayerViewModel,
    private val adDisplayed: MutableState<Boolean>
) : Function4<LazyItemScopeImpl, Int, ComposerImpl, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScopeImpl, index: Int, composer: ComposerImpl, i: Int) {
        var dirty = i
        // When the caller has not reported the scope's state (bits 6 clear),
        // composer.changed(scope) ORs in 4 if it changed or 2 if not; the index check below does
        // the same with 32 or 16.
        if ((i and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((i and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip when neither the scope nor the index changed
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // index runs from 0 up to items.size because PortraitLambda12 takes the row count from
        // this same list.
        val channel = items[index]
        composer.startReplaceGroup(745438866)

        // A null media gives false; media id 7 against channel id 7 gives true.
        val isCurrent = media.value?.let { it.id == channel.id } ?: false
        val isCurrent2 = media2.value?.let { it.id == channel.id } ?: false
        // Split mode is on whenever the second slot holds anything, even when it is not this
        // channel.
        val isSplit = media2.value != null
        // premiumFree grants access even while plan is null.
        val hasActiveSub = plan.value != null || premiumFree

        composer.startReplaceGroup(-2054152867)
        // The setter is created once per row slot and reused on recomposition, so ListItem always
        // gets the same instance; kind 0 sets showOnlyPremium to true.
        var showOnlyPremiumAction = composer.rememberedValue()
        if (showOnlyPremiumAction == Composer.Empty) {
            showOnlyPremiumAction = PortraitPremiumSetter(showOnlyPremium, 0)
            composer.updateRememberedValue(showOnlyPremiumAction)
        }
        composer.end(false)

        // A new handler is built on each composition and holds this row's channel.
        val clickHandler = PortraitClickHandler(
            context,
            channel,
            playlist,
            userCode,
            showLoadingURL,
            playerViewModel,
            adDisplayed
        )
        ImageLoaders.ListItem(
            channel,
            isCurrent, isCurrent2, isSplit, hasActiveSub,
            showOnlyPremiumAction as Function0<Unit>,
            clickHandler,
            composer,
            196608
        )
        composer.end(false)
    }
}
