/*
 * Draws a small badge inside a row scope supplied by the caller: a runtime icon followed by the
 * runtime in minutes. classId picks one of two styles. 0 gives a padded row with an unlabelled
 * 16-size clock icon and an explicit spacer. Any other value gives a row spaced by 4, with a
 * white, 15-size timelapse icon labelled "Runtime". Each icon's vector is built on first use and
 * kept in a static field, so later compositions reuse it. Both styles open one row node, fill it
 * with icon and text, then close it with composer.end(true).
 */
package live.playerpro.ui.phone.screens.movies

import androidx.activity.EdgeToEdgeBase
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.IntOffsetKt
import kotlin.jvm.functions.Function3

// Badge row showing the runtime in minutes next to a clock (classId 0) or timelapse icon.
class PortraitBadgeContent(
    private val runtime: Int,
    private val classId: Int
) : Function3<RowScope, ComposerImpl, Int, Unit> {
    /**
     * Only the incoming _changed flags decide whether the badge can be skipped; runtime and
     * classId are fixed at construction and are never compared here.
     */
    override fun invoke(row: RowScope, composer: ComposerImpl, _changed: Int) {
        // Any classId other than 0, including negative or large values, falls through to the
        // timelapse style.
        when (classId) {
            0 -> {
                // When (_changed and 81) equals 16 and the composer reports it may skip, the
                // earlier output is kept by jumping to the group end; otherwise the row is emitted
                // again.
                if (_changed and 81 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The padding of 2 on every side is applied only in this style.
                    val modifier = OffsetKt.padding_3ABfNKs(Modifier, 2)
                    // Children start at the left edge and align to the top; the gap between icon
                    // and text comes from the Spacer below, not from the arrangement.
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Companion.Constructor_2
                    // Opens the row's node group. It must be matched by composer.end(true) at the
                    // end of this branch, or the composer's group stack is left unbalanced.
                    composer.startReusableNode()
                    // A node is created only while inserting for the first time; on recomposition
                    // the existing node is reused, and only its properties are refreshed by the
                    // setters below.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val set = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written only while inserting or when the remembered value
                    // differs from compoundKeyHash, so unchanged recompositions skip the write.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        RowScope.m(compositeKeyHash, composer, compositeKeyHash, set)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // Reads the shared clock vector; null means no composition has built it yet.
                    var accessTime = EdgeToEdgeBase._accessTime
                    if (accessTime == null) {
                        // A 24 by 24 size with a matching 24 by 24 viewport, so the path
                        // coordinates below map one to one onto icon units.
                        val builder = ImageVector.Builder("Filled.AccessTime", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val setFillColor = SolidColor(Color.Black)
                        // The first path holds two closed subpaths: an outer circle of radius
                        // about 10 around (12,12), then an inner circle of radius 8 around the
                        // same centre.
                        val path = Modifier._CC.m(11.99f, 2.0f)
                        path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
                        path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                        path.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
                        path.close()
                        path.moveTo(12.0f, 20.0f)
                        path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                        path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                        path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                        path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                        path.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, setFillColor)
                        val setFillColorClip = SolidColor(Color.Black)
                        // The clock hands are built directly as PathNode commands, starting at
                        // (12.5,7) and closing back there.
                        val nodes = java.util.ArrayList<PathNode>(32)
                        nodes.add(PathNode.MoveTo(12.5f, 7.0f))
                        nodes.add(PathNode.HorizontalTo(11.0f))
                        nodes.add(PathNode.RelativeVerticalTo(6.0f))
                        nodes.add(PathNode.RelativeLineTo(5.25f, 3.15f))
                        nodes.add(PathNode.RelativeLineTo(0.75f, -1.23f))
                        nodes.add(PathNode.RelativeLineTo(-4.5f, -2.67f))
                        nodes.add(PathNode.Close)
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, nodes, 0, setFillColorClip)
                        // Storing the built vector means every later call skips the builder
                        // entirely.
                        accessTime = builder.build()
                        EdgeToEdgeBase._accessTime = accessTime
                    }
                    // No content description is given, so accessibility services get no label for
                    // this icon.
                    IconKt.Icon_ww6aTOc(
                        accessTime,
                        null,
                        SizeKt.size_3ABfNKs(Modifier, 16),
                        0L,
                        composer,
                        432,
                        8
                    )
                    // A fixed gap of 4 separates icon and text, because this row's Start
                    // arrangement adds no spacing of its own.
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(Modifier, 4))
                    // The label is the runtime followed by " min": a runtime of 95 shows "95 min",
                    // and 0 still shows "0 min".
                    TextKt.Text__4IGK_g(
                        Modifier._CC.m(
                            StringBuilder(),
                            runtime,
                            " min"
                        ),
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
                    // Closes the node opened by startReusableNode.
                    composer.end(true)
                }
            }
            else -> {
                // Same skip rule as in the classId 0 style.
                if (_changed and 81 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // spacedBy(4) puts the icon-to-text gap in the arrangement itself, so this
                    // branch emits no Spacer.
                    val arrangement = Arrangement.spacedBy_0680j_4(4)
                    val measurePolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Top, composer, 6)
                    val compositeKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                    // The bare Modifier is materialized here, so unlike style 0 this row has no
                    // padding.
                    val materialized = Actual_jvmKt.materializeModifier(composer, Modifier)
                    val constructor = ComposeUiNode.Companion.Constructor_2
                    // Must be matched by composer.end(true) at the end of this branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val set = ComposeUiNode.Companion.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        RowScope.m(compositeKeyHash, composer, compositeKeyHash, set)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                    // Uses a static cache separate from the clock icon's, so each style builds its
                    // own vector once.
                    var timelapse = IntOffsetKt._timelapse
                    if (timelapse == null) {
                        val builder = ImageVector.Builder("Filled.Timelapse", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val setFillColor = SolidColor(Color.Black)
                        // The first subpath is the filled sector inside the dial; the next two are
                        // the dial's outer and inner circles, with the same shapes as in the clock
                        // icon.
                        val path = Modifier._CC.m(16.24f, 7.76f)
                        path.curveTo(15.07f, 6.59f, 13.54f, 6.0f, 12.0f, 6.0f)
                        path.verticalLineToRelative(6.0f)
                        path.lineToRelative(-4.24f, 4.24f)
                        path.curveToRelative(2.34f, 2.34f, 6.14f, 2.34f, 8.49f, 0.0f)
                        path.curveToRelative(2.34f, -2.34f, 2.34f, -6.14f, -0.01f, -8.48f)
                        path.close()
                        path.moveTo(12.0f, 2.0f)
                        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                        path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                        path.close()
                        path.moveTo(12.0f, 20.0f)
                        path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                        path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                        path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                        path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                        path.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, setFillColor)
                        // Caching here means the timelapse builder runs only on the first
                        // composition that needs it.
                        timelapse = builder.build()
                        IntOffsetKt._timelapse = timelapse
                    }
                    // Unlike style 0, the icon carries the "Runtime" content description and an
                    // explicit white tint, at size 15.
                    IconKt.Icon_ww6aTOc(
                        timelapse,
                        "Runtime",
                        SizeKt.size_3ABfNKs(Modifier, 15),
                        Color.White,
                        composer,
                        3504,
                        0
                    )
                    // Same runtime-plus-" min" label as in style 0.
                    TextKt.Text__4IGK_g(
                        Modifier._CC.m(
                            StringBuilder(),
                            runtime,
                            " min"
                        ),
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
                    // Closes the row node opened above; it has to stay the last call in the
                    // branch.
                    composer.end(true)
                }
            }
        }
    }
}
