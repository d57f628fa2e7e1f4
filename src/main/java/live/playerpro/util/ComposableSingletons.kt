/*
 * Holds four composable lambdas, each created once and kept in a static field, that each draw one
 * Text from a string resource: settings and do-not-allow, which take a RowScope receiver, and the
 * notifications title and permission explanation, which take only the composer. Every lambda
 * follows the same path. It emits its Text and returns early, or it calls skipToGroupEnd when the
 * masked changed flags match the expected value and the composer is skipping. The only shared
 * input is the resources read through stringResource.
 */
package live.playerpro.util

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text__4IGK_g
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.stringResource

import live.playerpro.R

// una caja negra con objetos que se instancian una vez
object `ComposableSingletons$NotificationsKt` {

    /**
     * Exposed as a plain static field, so callers read it directly with no getter.
     */
    @JvmField
    val lambda_1 = ComposableLambdaImpl(167540687, {
            scope: RowScope, composer: ComposerImpl, _composable: Int ->

        if (_composable and 0x51 != 16 || !composer.skipping) {
            // Passes null and zero for every styling argument and only sets the text, so text
            // style falls back to the Text defaults.
            Text__4IGK_g(
                stringResource(R.string.settings, composer), null, 0L,
                0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131070
            )
            return@ComposableLambdaImpl
        }
        // Reached only when the masked flags equal 16 and the composer is skipping, so the
        // previous output is kept without emitting Text again.
        composer.skipToGroupEnd()
    }, false
    )

    @JvmField
    val lambda_2 = ComposableLambdaImpl(-1963810035, {
        scope: RowScope, composer: ComposerImpl, _composable: Int ->
        if (_composable and 0x51 != 16 || !composer.skipping) {
            Text__4IGK_g(
                stringResource(R.string.do_not_allow, composer), null, 0L,
                0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131070
            )
            return@ComposableLambdaImpl
        }
        composer.skipToGroupEnd()
    }, false)

    @JvmField
    val lambda_3 = ComposableLambdaImpl(627078203, {
            // This lambda has no RowScope receiver, so its skip check uses a different mask and
            // expected value from the two above.
            composer: ComposerImpl, _composable: Int ->

        if (_composable and 0xb != 2 || !composer.skipping) {
            Text__4IGK_g(
                stringResource(R.string.notifications, composer), null, 0L,
                0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131070
            )
            return@ComposableLambdaImpl
        }
        composer.skipToGroupEnd()
    }, false)

    @JvmField
    val lambda_4 = ComposableLambdaImpl(1708886490, {
            composer: ComposerImpl, _composable: Int ->

        if (_composable and 0xb != 2 || !composer.skipping) {
            Text__4IGK_g(
                stringResource(R.string.notifications_permission_explanation, composer), null,
                0L, 0L, null, 0L, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 131070
            )
            return@ComposableLambdaImpl
        }
        composer.skipToGroupEnd()
    }, false)
}
