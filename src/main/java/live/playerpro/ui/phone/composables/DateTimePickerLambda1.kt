/*
 * Row content that shows the localised date-time picker hint as plain text.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.unit.IntOffsetKt

import live.playerpro.R

object DateTimePickerLambda1 : Function3<RowScope, ComposerImpl, Int, Unit> {
  override fun invoke(
    scope: RowScope,
    composer: ComposerImpl,
    changed: Int,
  ) {
    // Skips when the changed mask reports nothing to redraw and the composer allows skipping.
    if ((changed and 0x51) == 0x10 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Only the string is supplied; style, colour and layout come from Text's defaults.
      TextKt.Text__4IGK_g(
        IntOffsetKt.stringResource(R.string.datetime_picker_hint, composer),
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
        131070
      )
    }
  }
}
