/*
 * Draws the leading icon of the movies top bar as a composable body that takes a composer and
 * change flags. It shows a back button when showBack is set, and otherwise a button that toggles
 * the drawer through MoviesTopBarActionLambda. The back click handler is remembered and rebuilt
 * only when onBack changes.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.material3.ButtonKt
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlinx.coroutines.internal.ContextScope

class MoviesTopBarContent(
    private val showBack: Boolean,
    private val onBack: () -> Unit,
    private val scope: ContextScope,
    private val drawerState: DrawerState,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        p1 as ComposerImpl
        // When the masked flags equal 2 and the composer is skipping, the whole body is skipped.
        // For example, flags 6 give 6 and 0xb = 2, so the body can skip, while flags 3 give 3 and
        // it redraws.
        if (((p2 as Number).toInt() and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return Unit
        }
        if (showBack) {
            p1.startReplaceGroup(1897833628)
            p1.startReplaceGroup(-1601346475)
            val invalid = p1.changed(onBack)
            val rv = p1.rememberedValue()
            // The stored lambda is reused unless onBack changed or nothing has been stored yet.
            val calculation: Any? = if (invalid || (rv == Composer.Empty)) {
                IconsKtLambda0(onBack, 9).also { p1.updateRememberedValue(it) }
            } else {
                rv
            }
            // This closes the inner group around the remember before the button is emitted in the
            // outer group.
            p1.end(false)
            @Suppress("UNCHECKED_CAST")
            ButtonKt.IconButton(
                calculation as () -> Unit,
                null,
                false,
                null,
                ComposableSingletons.MoviesTopBarKt.lambda_1,
                p1,
                196608,
            )
            p1.end(false)
        } else {
            p1.startReplaceGroup(1898073940)
            // A new toggle lambda is built on every recomposition here, because it is not
            // remembered.
            ButtonKt.IconButton(
                MoviesTopBarActionLambda(scope, drawerState, 0),
                null,
                false,
                null,
                ComposableSingletons.MoviesTopBarKt.lambda_2,
                p1,
                196608,
            )
            p1.end(false)
        }
        return Unit
    }
}
