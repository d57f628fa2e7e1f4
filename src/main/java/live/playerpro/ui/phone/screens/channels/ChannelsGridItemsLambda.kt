/*
 * Draws one cell of the channels grid from its index: a banner item becomes a full-width banner,
 * and a Channel becomes an event row when isCategoryEvents is set or a grid card otherwise; any
 * other type draws nothing. ChannelsGridLambda0 builds it from the same list that sets the grid's
 * size, keys and spans, so the indices match.
 */
package live.playerpro.ui.phone.screens.channels

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlin.ResultKt
import kotlin.jvm.internal.Lambda
import kotlin.text.RegexKt
import kotlin.text.UStringsKt
import live.playerpro.model.Channel
import live.playerpro.ui.tv.screens.channels.ChannelListLambda
import live.playerpro.util.ads.Banner
import live.playerpro.util.ads.Provider

/**
 * Item content of the channels grid: a banner, an event row or a channel card.
 */
class ChannelsGridItemsLambda(
    val items: List<Any>,
    val isCategoryEvents: Boolean,
    val onClick: (Channel) -> Unit,
    val onFavoriteChange: (Channel, Boolean) -> Unit,
    val onSetReminder: (Channel) -> Unit
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(scopeObject: Any?, indexObject: Any?, composerObject: Any?, changedObject: Any?) {
        val scope = scopeObject as LazyGridItemScopeImpl
        val i = (indexObject as Number).toInt()
        val composer = composerObject as ComposerImpl
        val i2 = (changedObject as Number).toInt()
        var i3: Int
        // When the caller left a parameter's flag bits at 0, they are filled in from the composer:
        // 4 or 32 if the scope or index changed, 2 or 16 if it did not.
        if ((i2 and 6) == 0) {
            i3 = i2 or (if (composer.changed(scope)) 4 else 2)
        } else {
            i3 = i2
        }
        if ((i2 and 48) == 0) {
            i3 = i3 or (if (composer.changed(i)) 32 else 16)
        }
        // Skips only when the masked bits equal 146. With incoming flags 128 and an unchanged
        // scope and index, the flags are 128|2|16 = 146 and the cell is skipped; with incoming 0
        // they are 18, so the body runs.
        if ((i3 and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Each branch opens its own replace group with a distinct key, so the composer can tell a
        // banner, a channel and an empty cell apart at the same index.
        val o = items[i]
        composer.startReplaceGroup(-1226920007)
        if (o is Banner) {
            composer.startReplaceGroup(-1226908600)
            val provider = Provider.ZENVOVEL
            RegexKt.ZenvovelBanner(Modifier.fillMaxWidth(1.0f), composer, 54)
            composer.endReplaceGroup()
        } else if (o is Channel) {
            composer.startReplaceGroup(-1226535081)
            if (isCategoryEvents) {
                composer.startReplaceGroup(-1226515241)
                ResultKt.ChannelListItemEvent(o, ChannelListLambda(onClick, o, 1), composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1226342478)
                // The card gets two favorite callbacks: ChannelsGridFavoriteLambda forwards a
                // Boolean supplied by the card, and ChannelsGridToggleFavoriteLambda sends the
                // opposite of the channel's current favorite flag.
                UStringsKt.ChannelItemGrid(o, ChannelsGridFavoriteLambda(onFavoriteChange, o, 0), ChannelListLambda(onSetReminder, o, 2), ChannelsGridToggleFavoriteLambda(onFavoriteChange, o, 0), ChannelListLambda(onClick, o, 3), composer, 0)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1225638034)
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
    }
}
