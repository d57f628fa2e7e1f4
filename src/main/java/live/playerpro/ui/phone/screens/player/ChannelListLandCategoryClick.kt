/*
 * Click handler object that, when invoked, stores its fixed category into the shared mutable
 * state, selecting it.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.MutableState
import live.playerpro.model.ChannelCategory

class ChannelListLandCategoryClick(private val it: ChannelCategory,
                                   private val category: MutableState<ChannelCategory?>): () -> Unit {
    override fun invoke() {
        category.value = it
    }

}
