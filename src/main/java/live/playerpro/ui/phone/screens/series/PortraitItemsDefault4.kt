/*
 * Renders one row or grid cell of a lazy series screen. The lazy container calls invoke with its
 * item scope, the item index, the composer and the changed flags, and switching_field picks which
 * element type is read from items and which composable draws it. Variants 0 and 3 draw a Season
 * with SeasonDetails, 1 a Channel, 2 and 4 an Episode with EpisodesItem, and any other value a Vod
 * with VodItem. Each variant first folds the scope and index into a dirty mask and skips its body
 * when the composer allows it, so items and onSeasonChange are read only when the body runs.
 */
package live.playerpro.ui.phone.screens.series

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.EpisodesItem
import kotlin.VodItem
import kotlin.jvm.internal.Lambda
import kotlin.text.ChannelListLandItem
import kotlin.text.SeasonDetails
import live.playerpro.model.Channel
import live.playerpro.model.Episode
import live.playerpro.model.Season
import live.playerpro.model.Vod
import live.playerpro.ui.phone.screens.vod.VodGridAction

/**
 * Holds the list, one callback shared by every variant, and the variant number. The same
 * onSeasonChange is given to season, channel, episode and vod rows, so what it receives depends on
 * the variant: a Season for 0 and 3, and an episode num for 2 and 4.
 */
class PortraitItemsDefault4(
    @JvmField val items: List<*>,
    @JvmField val onSeasonChange: (Any?) -> Unit,
    @JvmField val switching_field: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?): Any? {
        when (switching_field) {
            0 -> {
                val scope = obj as LazyItemScopeImpl
                val intValue = (obj2 as Number).toInt()
                val composer = obj3 as ComposerImpl
                val changed = (obj4 as Number).toInt()
                // Skip when neither the scope nor the index changed
                var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                // Bits 6 and 0x30 of changed carry the caller's knowledge of the scope and the
                // index. Where they are zero the composer is asked instead, adding 4 or 2 for a
                // changed or same scope and 32 or 16 for a changed or same index.
                if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(intValue)) 32 else 16)
                // The 0x93 mask tests the bits 1, 2, 16 and 128. Skipping needs 2 and 16 set
                // (scope and index unchanged), 128 set and 1 clear, and only the caller's changed
                // value can supply 128 or 1. Example: changed = 128 with nothing new gives dirty =
                // 128|2|16 = 146, which skips while composer.skipping is true; changed = 0 gives
                // 18, so the body runs.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reached on a first composition, on a change, or when the composer is not
                    // skipping; the element at the index must be a Season.
                    val season = items[intValue] as Season
                    // Each branch wraps its body in a replace group with its own fixed key and
                    // closes it with end(false), keeping each variant's slots apart; every start
                    // must stay paired with an end.
                    composer.startReplaceGroup(-387902058)
                    // PortraitSeasonChange is built fresh on every run rather than remembered, so
                    // SeasonDetails receives a new callback instance each time.
                    SeasonDetails(season, PortraitSeasonChange(0, onSeasonChange, season), composer, 8)
                    composer.end(false)
                }
                return Unit
            }
            1 -> {
                val scope = obj as LazyItemScopeImpl
                val intValue = (obj2 as Number).toInt()
                val composer = obj3 as ComposerImpl
                val changed = (obj4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(intValue)) 32 else 16)
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val channel = items[intValue] as Channel
                    composer.startReplaceGroup(1139787718)
                    // onSeasonChange is passed straight to ChannelListLandItem without being
                    // wrapped.
                    ChannelListLandItem(0, composer, onSeasonChange, channel)
                    composer.end(false)
                }
                return Unit
            }
            2 -> {
                // Grid variant: the scope must be a LazyGridItemScopeImpl, which matches the grid
                // content built in PortraitKtExternalSyntheticLambda2.
                val scope = obj as LazyGridItemScopeImpl
                val intValue = (obj2 as Number).toInt()
                val composer = obj3 as ComposerImpl
                val changed = (obj4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(intValue)) 32 else 16)
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val episode = items[intValue] as Episode
                    composer.startReplaceGroup(1249487640)
                    // The inner group holds only the remembered click callback. It opens before
                    // rememberedValue and closes before EpisodesItem, and the outer group closes
                    // after the item.
                    composer.startReplaceGroup(-1899356070)
                    val function = onSeasonChange
                    // The non-short-circuit or makes both checks run, so each one records its slot
                    // every time. The cached PortraitEpisodeChange is replaced when the callback
                    // or the episode changed, or when the slot still holds
                    // Composer.Companion.Empty on first composition.
                    val invalid = composer.changed(function) or composer.changed(episode)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Companion.Empty) {
                        remembered = PortraitEpisodeChange(function, episode, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    // Reusing the stored instance keeps onClick identical across recompositions,
                    // so EpisodesItem sees a stable argument.
                    val onClick = remembered as () -> Unit
                    composer.end(false)
                    EpisodesItem(episode, onClick, composer, 0)
                    composer.end(false)
                }
                return Unit
            }
            3 -> {
                val scope = obj as LazyItemScopeImpl
                val intValue = (obj2 as Number).toInt()
                val composer = obj3 as ComposerImpl
                val changed = (obj4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(intValue)) 32 else 16)
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This works like variant 0, except that the callback is PortraitSeasonChange
                    // variant 1 and the group key differs. PortraitKtExternalSyntheticLambda0 uses
                    // this item content for its non-zero variant.
                    val season = items[intValue] as Season
                    composer.startReplaceGroup(1248404252)
                    SeasonDetails(season, PortraitSeasonChange(1, onSeasonChange, season), composer, 8)
                    composer.end(false)
                }
                return Unit
            }
            4 -> {
                val scope = obj as LazyItemScopeImpl
                val intValue = (obj2 as Number).toInt()
                val composer = obj3 as ComposerImpl
                val changed = (obj4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(intValue)) 32 else 16)
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // List counterpart of variant 2: it remembers the callback the same way, but
                    // the scope is a LazyItemScopeImpl and PortraitEpisodeChange variant 0 is
                    // used.
                    val episode = items[intValue] as Episode
                    composer.startReplaceGroup(809055003)
                    composer.startReplaceGroup(-389542921)
                    val function = onSeasonChange
                    val invalid = composer.changed(function) or composer.changed(episode)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Companion.Empty) {
                        remembered = PortraitEpisodeChange(function, episode, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.end(false)
                    EpisodesItem(episode, onClick, composer, 0)
                    composer.end(false)
                }
                return Unit
            }
            else -> {
                // Any switching_field outside 0 to 4 lands here, which treats items as Vod
                // elements in a grid scope.
                val scope = obj as LazyGridItemScopeImpl
                val intValue = (obj2 as Number).toInt()
                val composer = obj3 as ComposerImpl
                val changed = (obj4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(intValue)) 32 else 16)
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val vod = items[intValue] as Vod
                    composer.startReplaceGroup(1036209279)
                    composer.startReplaceGroup(-1767688345)
                    val function = onSeasonChange
                    // The callback is invalidated the same way as in the episode variants, keyed
                    // on the callback and the vod, with VodGridAction as the cached click handler.
                    val invalid = composer.changed(function) or composer.changed(vod)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Companion.Empty) {
                        remembered = VodGridAction(function, vod, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.end(false)
                    VodItem(vod, null, null, 0, false, null, null, onClick, composer, 0, 126)
                    composer.end(false)
                }
                return Unit
            }
        }
    }
}
