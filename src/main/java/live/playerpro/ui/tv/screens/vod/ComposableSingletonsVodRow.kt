/*
 * Provides one shared composable lambda that fills a box with the content of a show-more tile: a
 * centered column holding an icon, a small spacer and a localized label. Unless the changed flags
 * and the composer's skipping state allow reuse, it opens a layout node, sets its measure policy,
 * locals, key hash and modifier, and then emits the children. The icon vector is built on first
 * use and kept in IntOffsetKt._moreHoriz, so later compositions reuse the same object. Each
 * startReusableNode must be matched by the endNode after the children, or the composer's group
 * structure would be unbalanced.
 */
package live.playerpro.ui.tv.screens.vod

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.IntOffsetKt
import androidx.compose.ui.unit.dp
import androidx.tv.material3.IconKt
import androidx.tv.material3.TextKt
import androidx.tv.material3.Typography
import androidx.tv.material3.TypographyKt

import live.playerpro.R
import live.playerpro.ui.tv.theme.Dimens

import okhttp3.Headers

object ComposableSingletonsVodRow {

    // "Show more" tile content: a centered column with an icon and a label
    @JvmField
    val lambda_1 = ComposableLambdaImpl(
        1519981398,
        { box: BoxScope, composer: ComposerImpl, i: Int ->
            if ((i and 81) != 16 || !composer.skipping) {
                // The column first fills the whole box and then insets its content by
                // Dimens.normal, so the padding falls inside the full-size area.
                val modifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), Dimens.normal)

                // Children are packed around the vertical center and centered horizontally.
                val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Center, Alignment.Companion.CenterHorizontally, composer, 54)
                val i2 = composer.compoundKeyHash
                val compositionLocalMap = composer.currentCompositionLocalScope()
                val modifierMaterializeModifier = Actual_jvmKt.materializeModifier(composer, modifier)
                val companion = ComposeUiNode.Companion
                val constructor = companion.Constructor

                composer.startReusableNode()
                // On first composition a new layout node is created; on recomposition the node
                // already in this slot is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, measurePolicy, companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, compositionLocalMap, companion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = companion.SetCompositeKeyHash
                // The key hash is written to the node only when inserting or when it differs from
                // the remembered value, which avoids a redundant update on each recomposition.
                if (composer.inserting || composer.rememberedValue() != i2) {
                    composer.updateRememberedValue(i2)
                    composer.apply(i2, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, modifierMaterializeModifier, companion.SetModifier)

                // Filled.MoreHoriz icon, built once and cached
                var vector = IntOffsetKt._moreHoriz
                if (vector == null) {
                    // A 24 by 24 dp size over a 24 by 24 viewport, so path coordinates map one to
                    // one onto dp.
                    val builder = ImageVector.Builder("Filled.MoreHoriz", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
                    val color = SolidColor(Color.Black)
                    val builder1 = Headers.Builder()
                    // Draws three dots of radius 2 on the row y = 12. Each subpath starts at the
                    // top of a circle, for example moveTo(6, 10) above the center (6, 12), and
                    // four quarter curves go through (4, 12), (6, 14) and (8, 12) back to the
                    // start. The dots sit at x = 6, 18 and 12.
                    builder1.moveTo(6.0f, 10.0f)
                    builder1.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    builder1.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    builder1.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    builder1.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    builder1.close()
                    builder1.moveTo(18.0f, 10.0f)
                    builder1.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    builder1.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    builder1.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    builder1.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    builder1.close()
                    builder1.moveTo(12.0f, 10.0f)
                    builder1.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    builder1.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                    builder1.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                    builder1.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                    builder1.close()
                    builder.addPath(builder1.namesAndValues, PathFillType.NonZero, fill = color)
                    vector = builder.build()
                    IntOffsetKt._moreHoriz = vector
                }
                IconKt.Icon_ww6aTOc(vector, null, 0L, composer, 48, 12)
                OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(Modifier.Companion, Dimens.extraSmall))
                // The label comes from R.string.show_more and uses bodyLarge from the current
                // LocalTypography, so it follows the theme in effect.
                TextKt.Text__4IGK_g(IntOffsetKt.stringResource(R.string.show_more, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (composer.consume(TypographyKt.LocalTypography) as Typography).bodyLarge, composer, 0, 0, 65534)
                // Closes the column node opened by startReusableNode; the icon, spacer and text
                // above become its children.
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
        },
        false
    )
}
