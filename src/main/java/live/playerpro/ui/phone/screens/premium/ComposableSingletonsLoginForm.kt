/*
 * Keeps one composable lambda in a singleton object that shows the localized code label as plain
 * Text; unlike the row-scoped variants it takes only the composer and change flags.
 */
package live.playerpro.ui.phone.screens.premium

import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.IntOffsetKt

import live.playerpro.R

object ComposableSingletonsLoginForm {
  val `lambda-1`: ComposableLambdaImpl = ComposableLambdaImpl(
    -652930792,
    { composer: ComposerImpl, changed: Int ->
      // Skip recomposition when nothing changed and the composer allows it
      if ((changed and 11) != 2 || !composer.skipping) {
        TextKt.Text__4IGK_g(
          IntOffsetKt.stringResource(R.string.code, composer),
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
        // Skipping leaves the previously composed code label in place by jumping to the group's
        // end.
        composer.skipToGroupEnd()
      }

      Unit
    },
    false,
  )
}
