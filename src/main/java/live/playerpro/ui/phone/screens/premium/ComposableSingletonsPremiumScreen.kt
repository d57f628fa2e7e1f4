/*
 * Keeps one composable lambda in a singleton object that shows the localized logout label as plain
 * Text inside a row, ignoring the row scope it receives.
 */
package live.playerpro.ui.phone.screens.premium

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.IntOffsetKt

import live.playerpro.R

object ComposableSingletonsPremiumScreen {
  val `lambda-1`: ComposableLambdaImpl = ComposableLambdaImpl(
    -492924080,
    { _: RowScope, composer: ComposerImpl, changed: Int ->
      // Skip recomposition when nothing changed and the composer allows it
      if ((changed and 81) != 16 || !composer.skipping) {
        TextKt.Text__4IGK_g(
          IntOffsetKt.stringResource(R.string.logout, composer),
          null,
          0L,
          0L,
          null,
          0L,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          composer,
          0,
          0,
          131070,
        )
      } else {
        // Skipping jumps to the end of the current group, so the logout label from the previous
        // composition is kept as is.
        composer.skipToGroupEnd()
      }

      Unit
    },
    false,
  )
}
