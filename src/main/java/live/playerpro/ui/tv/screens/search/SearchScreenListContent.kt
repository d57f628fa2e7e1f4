/*
 * One function type used in five ways by classId, sharing two MutableStates. Variants 0 and 1 fill
 * a LazyListScope, with year strings from a list held in state or with the categories of a
 * ChannelsData. SearchScreenItemContent renders each of them and gets secondState as the
 * selection. Variant 2 sets both Boolean states to true. Variant 3 and any other id store the Int
 * input in state and set secondState to true.
 */
package live.playerpro.ui.tv.screens.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import live.playerpro.model.ChannelsData

internal class SearchScreenListContent(
    private val state: MutableState<*>,
    private val secondState: MutableState<*>,
    private val classId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        if (classId == 0) {
            val list = state.value as List<*>
                                            with(input as LazyListScope) {
                                            // Keys are null, so items are identified by position,
                                            // and SearchScreenTvIndexedItems supplies a null
                                            // content type.
                                            items(list.size,null,SearchScreenTvIndexedItems(list, 4),
                                                SearchScreenItemContent(0, secondState, list))
                                            }
        } else if (classId == 1) {
                                            val data = state.value as ChannelsData
                                            val categories = data.categories
                                            with(input as LazyListScope) {
                                            // The content-type lambda reads the category at the
                                            // index and then returns null.
                                            items(categories.size,null,{ categories[it]; null },
                                                SearchScreenItemContent(1, secondState, categories))
                                            }
        } else if (classId == 2) {
            (state as MutableState<Boolean>).value = true
            (secondState as MutableState<Boolean>).value = true
        } else if (classId == 3) {
            (state as MutableState<Int>).value = input as Int
            (secondState as MutableState<Boolean>).value = true
        } else {
            (state as MutableState<Int>).value = input as Int
            (secondState as MutableState<Boolean>).value = true
        }
    }
}
