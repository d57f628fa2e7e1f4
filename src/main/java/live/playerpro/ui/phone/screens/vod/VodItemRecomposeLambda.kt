/*
 * Serves as the recompose callback for three composables: VodItem, TvKeyboard and the ChannelsItem
 * extension on Channel. Each constructor stores a kind tag and puts its arguments into shared
 * untyped fields. invoke switches on that tag and casts the fields back, so the meaning of each
 * field depends on which constructor ran, and a field's cast holds only for the matching kind.
 */
package live.playerpro.ui.phone.screens.vod

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

import coil.TvKeyboard

import live.playerpro.model.Channel
import live.playerpro.model.Vod

internal class VodItemRecomposeLambda : Function2<Composer?, Int, Unit> {
    /**
     * Kind 0 is VodItem, 1 is TvKeyboard and 2 is ChannelsItem; invoke's else branch handles 2.
     */
    private val kind: Int
    /**
     * This holds a Vod, a FocusRequester or a Channel, by kind; second and third are also typed
     * per kind.
     */
    private val first: Any
    private val second: Any?
    private val modifier: Modifier?
    private val position: Int
    private val flag: Boolean
    /**
     * This may be null only in kind 0; kinds 1 and 2 take non-null lambdas and unwrap them with !!
     * in invoke.
     */
    private val onPrimary: Function0<Unit>?
    private val onSecondary: Function0<Unit>?
    private val third: Any
    /**
     * The defaults mask is passed to the composable unchanged in every kind.
     */
    private val extra: Int

    constructor(
        modifier: Modifier?,
        focusRequester: FocusRequester,
        keys: List<*>?,
        flag: Boolean,
        onDeletePress: Function0<Unit>,
        onEnterPress: Function0<Unit>,
        onKeyPress: Function1<*, Unit>,
        changed: Int,
        defaults: Int
    ) {
        kind = 1
        this.modifier = modifier
        first = focusRequester
        second = keys
        this.flag = flag
        onPrimary = onDeletePress
        onSecondary = onEnterPress
        // The key handler is kept untyped in third and cast back to Function1 in invoke.
        third = onKeyPress
        position = changed
        extra = defaults
    }

    constructor(
        channel: Channel,
        modifier: Modifier?,
        selected: Boolean?,
        flag: Boolean,
        onFocus: Function0<Unit>,
        onLongClick: Function0<Unit>,
        onClick: Function0<Unit>,
        changed: Int,
        defaults: Int
    ) {
        kind = 2
        first = channel
        this.modifier = modifier
        second = selected
        this.flag = flag
        onPrimary = onFocus
        onSecondary = onLongClick
        third = onClick
        position = changed
        extra = defaults
    }

    // The changed flags of this form are not kept; they are recomputed from 1 on recomposition.
    constructor(
        vod: Vod,
        index: Int?,
        modifier: Modifier?,
        position: Int,
        flag: Boolean,
        onPrimary: Function0<Unit>?,
        onSecondary: Function0<Unit>?,
        onClick: Function0<Unit>,
        changed: Int,
        defaults: Int
    ) {
        kind = 0
        first = vod
        second = index
        this.modifier = modifier
        this.position = position
        this.flag = flag
        this.onPrimary = onPrimary
        this.onSecondary = onSecondary
        third = onClick
        extra = defaults
    }

    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
            0 -> {
                val flags = updateChangedFlags(1)
                VodItem(first as Vod, second as Int?, modifier, position, flag, onPrimary, onSecondary, third as Function0<Unit>, composer, flags, extra)
            }
            1 -> {
                // The flags stored in position get their lowest bit set before the update, as in
                // the ChannelsItem branch.
                val flags = updateChangedFlags(position or 1)
                TvKeyboard(modifier, first as FocusRequester, second as List<*>?, flag, onPrimary!!, onSecondary!!, third as Function1<*, Unit>, composer, flags, extra)
            }
            else -> {
                val flags = updateChangedFlags(position or 1)
                (first as Channel).ChannelsItem(modifier, second as Boolean?, flag, onPrimary!!, onSecondary!!, third as Function0<Unit>, composer, flags, extra)
            }
        }
    }
}
