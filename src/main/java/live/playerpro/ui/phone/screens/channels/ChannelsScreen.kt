/*
 * Caches four composable lambdas for the channels screen: a grid header asking for a category, an
 * OK label drawn as row content, and plain texts for an error title and a content-not-available
 * message. Each is created once under a fixed key and reused. Only the header reads typography and
 * spacing from the composition; the others just resolve string resources.
 */
package live.playerpro.ui.phone.screens.channels

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffsetKt

import live.playerpro.R

import okio._SegmentedByteString

// Composable lambda singletons of the channels screen; each one skips itself
// when the changed flags report no new input and the composer allows skipping.
object `ComposableSingletons$ChannelsScreenKt` {
    /**
     * This is grid item content, so it takes the item scope as an extra first parameter and tests
     * changed with mask 81: changed=16 gives 16 and 81 = 16 and may skip, while changed=17 gives
     * 17 and draws.
     */
    @JvmField
    val lambda_1 = ComposableLambdaImpl(-208407477, { _: LazyGridItemScopeImpl, composer: ComposerImpl, changed: Int ->
        if ((changed and 81) != 16 || !composer.getSkipping()) {
            val text = IntOffsetKt.stringResource(R.string.select_the_category, composer)
            // The header passes TextAlign(3) and the current Typography's titleLarge style, where
            // the other Text calls here pass null for both.
            TextKt.Text__4IGK_g(
                text,
                null,
                0L,
                0L,
                null,
                0L,
                TextAlign(3),
                0L,
                0,
                false,
                0,
                0,
                (composer.consume(TypographyKt.LocalTypography) as Typography).titleLarge,
                composer,
                0,
                0,
                65022
            )
            // The spacer sits below the header in the same grid item, adding a vertical gap of
            // getBigSpacing height.
            OffsetKt.Spacer(
                composer,
                SizeKt.height_3ABfNKs(Modifier.Companion, _SegmentedByteString.getBigSpacing(composer))
            )
        } else {
            composer.skipToGroupEnd()
        }
    }, false)

    /**
     * As row content, it ignores the RowScope receiver and draws only the OK label.
     */
    @JvmField
    val lambda_2 = ComposableLambdaImpl(184504382, { _: RowScope, composer: ComposerImpl, changed: Int ->
        if ((changed and 81) != 16 || !composer.getSkipping()) {
            val text = IntOffsetKt.stringResource(R.string.ok, composer)
            TextKt.Text__4IGK_g(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)

    @JvmField
    val lambda_3 = ComposableLambdaImpl(1095250858, { composer: ComposerImpl, changed: Int ->
        if ((changed and 11) != 2 || !composer.getSkipping()) {
            val text = IntOffsetKt.stringResource(R.string.error, composer)
            TextKt.Text__4IGK_g(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)

    @JvmField
    val lambda_4 = ComposableLambdaImpl(-1853962231, { composer: ComposerImpl, changed: Int ->
        if ((changed and 11) != 2 || !composer.getSkipping()) {
            val text = IntOffsetKt.stringResource(R.string.content_not_available, composer)
            TextKt.Text__4IGK_g(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }, false)
}
