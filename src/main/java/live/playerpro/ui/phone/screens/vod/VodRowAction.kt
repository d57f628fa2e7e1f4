/*
 * Packs one of several row callbacks into a single no-argument function, with an integer action
 * code choosing what it does. The two public constructors fill the same three untyped slots in
 * different orders, and invoke casts each slot back to the type its code expects. Codes 1 and 2
 * load a category's items from a view model into a list state. Code 0 forwards a VOD click, and
 * any other code forwards a channel click.
 */
package live.playerpro.ui.phone.screens.vod

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import live.playerpro.model.Category
import live.playerpro.model.Channel
import live.playerpro.model.ChannelCategory
import live.playerpro.model.Vod
import live.playerpro.viewmodel.MoviesViewModel
import live.playerpro.viewmodel.SeriesViewModel

internal class VodRowAction private constructor(
    private val action: Int, private val onClick: Any,
    private val item: Any, private val category: Any
) : () -> Unit {

    /**
     * Fills the slots for code 0 and the channel case: onClick holds the callback, item holds the
     * Vod or Channel, and category holds a Category or a MutableState of ChannelCategory.
     */
    constructor(action: Int, item: Any, category: Any, onClick: Function2<*, *, *>) :
        this(action, onClick, item, category)

    /**
     * Fills the slots for codes 1 and 2: the view model goes into onClick and the list state into
     * item. The action code must match the view model's type, or the casts in invoke throw.
     */
    constructor(viewModel: ViewModel, category: Category, state: MutableState<*>, action: Int) :
        this(action, viewModel, state, category)

    override fun invoke() {
        when (action) {
            0 -> { @Suppress("UNCHECKED_CAST") val f = onClick as (Vod, Int?) -> Unit
                f(item as Vod, (category as Category).id) }
            1 -> { val vm = onClick as MoviesViewModel; @Suppress("UNCHECKED_CAST")
                val ml = item as MutableState<List<Vod>>
                ml.value = vm.getByCategory(category as Category) }
            2 -> { val vm = onClick as SeriesViewModel; @Suppress("UNCHECKED_CAST")
                val ml = item as MutableState<List<Vod>>
                ml.value = vm.getByCategory(category as Category) }
            else -> { @Suppress("UNCHECKED_CAST") val f = onClick as (Channel, ChannelCategory) -> Unit
                @Suppress("UNCHECKED_CAST")
                val selectedCategory = (category as MutableState<ChannelCategory>).value
                f(item as Channel, selectedCategory) }
        }
    }
}
