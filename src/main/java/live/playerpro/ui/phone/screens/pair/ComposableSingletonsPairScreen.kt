/*
 * Holds seven prebuilt composable blocks for the pairing screen, each drawing one full-width Text.
 * They are created once at top level, so the same instances can be passed around without being
 * rebuilt. One block shows a random code. Five show the string resources playlist_name,
 * playlist_name_empty, playlist_server, playlist_username and playlist_password, and one shows a
 * fixed host and port literal. Every block uses the same guard: it draws when changedFlags and 0xB
 * differ from 0x2 or the composer is not skipping, and otherwise jumps to its group end.
 */
package live.playerpro.ui.phone.screens.pair

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffsetKt

import kotlin.random.Random

import live.playerpro.R

/**
 * Example of the guard: with changedFlags 0x2, 0x2 and 0xB gives 0x2, so a skipping composer
 * skips. With 0x3 the result is 0x3, and the block draws.
 */
val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(
    key         = -2010606467,
    tracked     = false,
    block       = { composer: ComposerImpl, changedFlags: Int ->
        if (changedFlags and 0xB != 0x2 || !composer.skipping) {
            // Build a 5-character random string
            val randomText = (1..5).map {
                "ABCDEFGHIJKLMNPQRSTUVWXYZ123456789".random(Random.Default)
            }.joinToString("")

            // randomText is rebuilt every time the block gets past the guard, so each drawing pass
            // shows a new five-character code. The code is drawn from 34 symbols, which leave out
            // the letter O and the digit 0. It is styled with displayLarge from the Typography
            // that LocalTypography provides.
            TextKt.Text__4IGK_g(
                randomText,
                SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                TextStyle.`copy_p1EtxEg$default`(
                    (composer.consume(TypographyKt.LocalTypography) as Typography).displayLarge,
                    0L, 0L, null, null, 0L, null, 0L, null, null, 16744447
                ),
                composer,
                0x30,
                0,
                65532
            )
        } else {
            // A skipped pass redraws nothing, so the code already on screen stays until the next
            // full pass.
            composer.skipToGroupEnd()
        }
    }
)
/**
 * Each block has its own key. The text comes from stringResource read through the composer, so it
 * follows the current resources.
 */
val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(
    key     = -690884444,
    tracked = false,
    block   = { composer: ComposerImpl, changedFlags: Int ->
        if (changedFlags and 0xB != 0x2 || !composer.skipping) {
            TextKt.Text__4IGK_g(
                IntOffsetKt.stringResource(R.string.playlist_name, composer),
                SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null,
                composer,
                0x30,
                0,
                131068
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
)
/**
 * Same form as the block above, but it shows the playlist_name_empty resource.
 */
val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(
    key     = -440783165,
    tracked = false,
    block   = { composer: ComposerImpl, changedFlags: Int ->
        if (changedFlags and 0xB != 0x2 || !composer.skipping) {
            TextKt.Text__4IGK_g(
                IntOffsetKt.stringResource(R.string.playlist_name_empty, composer),
                SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null,
                composer,
                0x30,
                0,
                131068
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
)
/**
 * Shows the playlist_server resource, in the same full-width form.
 */
val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(
    key     = -476712229,
    tracked = false,
    block   = { composer: ComposerImpl, changedFlags: Int ->
        if (changedFlags and 0xB != 0x2 || !composer.skipping) {
            TextKt.Text__4IGK_g(
                IntOffsetKt.stringResource(R.string.playlist_server, composer),
                SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null,
                composer,
                0x30,
                0,
                131068
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
)
val lambda_5: ComposableLambdaImpl = ComposableLambdaImpl(
    key     = -647551686,
    tracked = false,
    block   = { composer: ComposerImpl, changedFlags: Int ->
        if (changedFlags and 0xB != 0x2 || !composer.skipping) {
            // Unlike its neighbours, this text is a fixed literal rather than a resource, and it
            // passes 0x36 where the others pass 0x30.
            TextKt.Text__4IGK_g(
                "example.com:80",
                SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null,
                composer,
                0x36,
                0,
                131068
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
)
val lambda_6: ComposableLambdaImpl = ComposableLambdaImpl(
    key     = -926675201,
    tracked = false,
    block   = { composer: ComposerImpl, changedFlags: Int ->
        if (changedFlags and 0xB != 0x2 || !composer.skipping) {
            // Shows the playlist_username resource, in the same form as the other resource blocks.
            TextKt.Text__4IGK_g(
                IntOffsetKt.stringResource(R.string.playlist_username, composer),
                SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null,
                composer,
                0x30,
                0,
                131068
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
)
val lambda_7: ComposableLambdaImpl = ComposableLambdaImpl(
    key     = 1997535350,
    tracked = false,
    block   = { composer: ComposerImpl, changedFlags: Int ->
        if (changedFlags and 0xB != 0x2 || !composer.skipping) {
            // Last block; it shows the playlist_password resource with the same arguments as the
            // other resource blocks.
            TextKt.Text__4IGK_g(
                IntOffsetKt.stringResource(R.string.playlist_password, composer),
                SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null,
                composer,
                0x30,
                0,
                131068
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
)
