/*
 * Draws one vertical Spacer as lazy-list item content, with the height picked by the classId given
 * at construction. Each call to invoke chooses a branch and either skips or passes that height to
 * spacer, which runs the Spacer on the same composer.
 */
package live.playerpro.ui.tv.screens.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import live.playerpro.ui.tv.theme.Dimens

class SearchScreenItemSpacer(private val classId: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        when (classId) {
            0 -> {
                val composer: Composer = p2
                val changed: Int = p3
                // If the changed flags match this pattern and the composer reports skipping, the
                // group is skipped and the spacer already composed is kept; otherwise it is
                // emitted again.
                if (((changed and 81) == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    spacer(16.dp, composer)
                }
            }
            1 -> {
                val composer: Composer = p2
                val changed: Int = p3
                if (((changed and 81) == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Argument 1 and every other value both give Dimens.large, so only 0 gets
                    // 16.dp; classId 2, for example, falls to the else branch and also gets
                    // Dimens.large.
                    spacer(Dimens.large, composer)
                }
            }
            else -> {
                val composer: Composer = p2
                val changed: Int = p3
                if (((changed and 81) == 16) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    spacer(Dimens.large, composer)
                }
            }
        }
    }

    // Runs the spacer on the given composer, the way a compiled composable lambda is invoked.
    @Suppress("UNCHECKED_CAST")
    private fun spacer(height: Dp, composer: Composer) {
        val content: @Composable () -> Unit = { Spacer(Modifier.height(height)) }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
