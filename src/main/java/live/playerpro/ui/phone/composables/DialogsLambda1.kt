/*
 * Supplies small composable bodies for dialogs and top bars from one class; an integer id fixed at
 * construction picks the body. The companion holds one shared instance per id, and singleton
 * holders in this package wrap those instances in composable lambdas. Each body first checks
 * whether it may skip. It then emits either a spinner row with text or a single icon, and ids
 * outside 0 to 4 emit nothing.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.IntOffsetKt
import androidx.core.os.BundleKt
import androidx.media3.ui.HtmlUtils

import live.playerpro.R

import okio._SegmentedByteString

// One class serves several small composable bodies; `id` selects which one runs.
class DialogsLambda1(
  @JvmField val id: Int,
) : Function2<ComposerImpl, Int, Unit> {
  override fun invoke(composer: ComposerImpl, changed: Int) {
    // For example, id 3 draws the back arrow with no description, while id 5 or any other
    // unmatched value falls through to the empty body.
    when (id) {
      0 -> generatingUrlRow(composer, changed)
      1 -> backArrowIcon(composer, changed)
      2 -> menuIcon(composer, changed)
      3 -> backArrowIconNoDescription(composer, changed)
      4 -> menuIconNoDescription(composer, changed)
      else -> emptyContent(composer, changed)
    }
  }

  // Row with a progress spinner, a spacer and the "generating URL" text.
  private fun generatingUrlRow(composer: ComposerImpl, changed: Int) {
    // Skips when the changed mask shows no forced or changed input and the composer permits
    // skipping.
    if ((changed and 0xB) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val companion = Modifier.Companion
      // Children are laid out from the start edge and aligned to the top of the row.
      val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.Top, composer, 0)
      val compoundKeyHash = composer.compoundKeyHash
      val map: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
      val materialized: Modifier = Actual_jvmKt.materializeModifier(composer, companion)
      val constructor = ComposeUiNode.Companion.Constructor_2
      composer.startReusableNode()
      // First composition creates the row's layout node; later passes reuse it.
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
      AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
      val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
      // The composite key hash is written only on insertion or when the remembered hash has
      // changed.
      if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
        RowScope.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
      }
      AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
      // The spinner comes first, then a spacer as wide as getNormalSpacing returns, which
      // separates the text from the spinner.
      ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(0.0f, 0, 0, 31, 0L, 0L, composer, null)
      OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, _SegmentedByteString.getNormalSpacing(composer)))
      TextKt.Text__4IGK_g(
        IntOffsetKt.stringResource(R.string.channel_generating_url, composer),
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
      // Closes the row node begun with startReusableNode; without it the composer's group stack
      // would be left unbalanced.
      composer.end(true)
    }
  }

  private fun backArrowIcon(composer: ComposerImpl, changed: Int) {
    if ((changed and 0xB) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // This is the only body whose icon carries a content description, so accessibility services
      // announce it as Back.
      IconKt.Icon_ww6aTOc(BundleKt.getArrowBack(), "Back", null, 0L, composer, 48, 12)
    }
  }

  private fun menuIcon(composer: ComposerImpl, changed: Int) {
    if ((changed and 0xB) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Produces the same output as menuIconNoDescription: the menu glyph with a null description.
      IconKt.Icon_ww6aTOc(HtmlUtils.getMenu(), null, null, 0L, composer, 48, 12)
    }
  }

  private fun backArrowIconNoDescription(composer: ComposerImpl, changed: Int) {
    if ((changed and 0xB) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Differs from backArrowIcon only in passing a null description.
      IconKt.Icon_ww6aTOc(BundleKt.getArrowBack(), null, null, 0L, composer, 48, 12)
    }
  }

  private fun menuIconNoDescription(composer: ComposerImpl, changed: Int) {
    if ((changed and 0xB) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      IconKt.Icon_ww6aTOc(HtmlUtils.getMenu(), null, null, 0L, composer, 48, 12)
    }
  }

  private fun emptyContent(composer: ComposerImpl, changed: Int) {
    // Nothing is emitted in either branch, so this body leaves its slot empty.
    if ((changed and 0xB) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    }
  }

  /**
   * Holds one shared instance for each id from 0 through 5; the singleton holders reuse these
   * instead of creating new ones.
   */
  companion object {
    @JvmField
    val generatingUrl: DialogsLambda1 = DialogsLambda1(0)

    @JvmField
    val backArrow: DialogsLambda1 = DialogsLambda1(1)

    @JvmField
    val menu: DialogsLambda1 = DialogsLambda1(2)

    @JvmField
    val backArrowNoDesc: DialogsLambda1 = DialogsLambda1(3)

    @JvmField
    val menuNoDesc: DialogsLambda1 = DialogsLambda1(4)

    @JvmField
    val empty: DialogsLambda1 = DialogsLambda1(5)
  }
}
