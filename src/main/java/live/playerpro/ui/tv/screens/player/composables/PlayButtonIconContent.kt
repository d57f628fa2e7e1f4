/*
 * Draws the play button's icon inside a Box scope. The icon is centered, sized to the button size
 * minus 16, and tinted with a fixed color. It skips drawing when the composer reports that nothing
 * it reads has changed.
 */
package live.playerpro.ui.tv.screens.player.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.tv.material3.IconKt

class PlayButtonIconContent(
    val size: Float,
    val icon: ImageVector
) : Function3<BoxScope, ComposerImpl, Int, Unit> {
    override fun invoke(
        boxScope: BoxScope,
        composer: ComposerImpl,
        changed: Int
    ) {
        // The bits in mask 14 describe boxScope. When they are empty, the composer is asked
        // whether boxScope changed, and 4 (changed) or 2 (same) is merged into the flags.
        val newInt = if ((changed and 14) == 0) {
            (if (composer.changed(boxScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Skip the content when nothing it depends on has changed
        if ((newInt and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // For example, a size of 64 gives a centered 48 by 48 icon, leaving 8 on each side.
            val align = boxScope.align(SizeKt.size_3ABfNKs(
                Modifier.Companion,
                size - 16
            ), Alignment.Companion.Center)
            val tint = ColorKt.Color(4280229663L)
            IconKt.Icon_ww6aTOc(
                icon,
                align,
                tint,
                composer,
                3120,
                0
            )
        }
    }
}
