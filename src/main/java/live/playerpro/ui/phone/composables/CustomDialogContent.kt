/*
 * Draws a dialog as a Box that stacks a Surface, holding the text, custom content and two buttons,
 * under an optional round icon badge. The Box's layout node is created or reused by hand, and its
 * measure policy, composition locals, key hash and modifier are set before any child is emitted.
 * UpdateScreenContent draws the Surface body from the title, content, message, both button labels
 * and both callbacks. The icon and its colour are used only here.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

import live.playerpro.ui.tv.screens.update.UpdateScreenContent

// Dialog body: a surface padded from the top, with an optional round icon badge centred on its top edge.
class CustomDialogContent(
  @JvmField val modifier: Modifier.Companion,
  @JvmField val icon: ImageVector?,
  @JvmField val title: String,
  @JvmField val content: ComposableLambdaImpl,
  @JvmField val message: String,
  @JvmField val negativeButtonText: String,
  @JvmField val positiveButtonText: String,
  @JvmField val onNegative: Function0<Unit>,
  @JvmField val onPositive: Function0<Unit>,
  @JvmField val iconColor: Long,
) : Function2<ComposerImpl, Int, Unit> {
  override fun invoke(composer: ComposerImpl, changed: Int) {
    // Skips when the changed mask shows nothing new and the composer allows skipping; otherwise
    // the whole Box is emitted again.
    if ((changed and 0xB) == 0x2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // TopStart is where children go by default; the badge overrides this with its own TopCenter
      // alignment.
      val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
      val compoundKeyHash = composer.compoundKeyHash
      val map: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
      val materialized: Modifier = Actual_jvmKt.materializeModifier(composer, modifier)
      val constructor = ComposeUiNode.Companion.Constructor_2
      composer.startReusableNode()
      // A new node is built on first composition; on later passes the existing node is reused.
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
      AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
      val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
      // The key hash is written only when the node is new or the stored hash differs, which saves
      // a write on steady recompositions.
      if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
        RowScope.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
      }
      AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
      val boxScope = BoxScopeInstance
      val companion = Modifier.Companion
      val padded = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 20.0f, 0.0f, 0.0f, 13)
      val large = composer.consume(ShapesKt.LocalShapes).large
      val local = ColorSchemeKt.LocalColorScheme
      val surface = composer.consume(local).surface
      // The shape and colour come from the theme's large shape and surface colour. The badge is
      // 48dp tall and the surface starts 20dp down, so the badge overlaps the surface's top 28dp.
      SurfaceKt.Surface_T9BRK9s(
        padded,
        large,
        surface,
        0L,
        0.0f,
        0.0f,
        ThreadMap_jvmKt.rememberComposableLambda(
          1842283079,
          UpdateScreenContent(title, content, message, negativeButtonText, positiveButtonText, onNegative, onPositive),
          composer
        ),
        composer,
        12582918,
        120
      )
      // The optional icon sits in its own replace group, so adding or removing it leaves the Box's
      // other slots in place; end(false) below closes this group.
      composer.startReplaceGroup(-589154409)
      val vector = icon
      if (vector != null) {
        // The modifier chain sizes the badge to 48dp, clips it to a circle and fills it with the
        // surface colour. It then insets the glyph by 8dp, leaving it 32dp. iconColor is the
        // glyph's tint.
        IconKt.Icon_ww6aTOc(
          vector,
          null,
          boxScope.align(
            OffsetKt.padding_3ABfNKs(
              ImageKt.background_bw27NRU(
                BlurKt.clip(SizeKt.size_3ABfNKs(companion, 48.0f), RoundedCornerShapeKt.CircleShape),
                composer.consume(local).surface,
                ColorKt.RectangleShape
              ),
              8.0f
            ),
            Alignment.Companion.TopCenter
          ),
          iconColor,
          composer,
          48,
          0
        )
      }
      composer.end(false)
      // Closes the layout node opened by startReusableNode.
      composer.end(true)
    }
  }
}
