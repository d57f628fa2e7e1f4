/*
 * Holds prebuilt composable lambdas for the player controls and the premium prompts. Each lambda
 * is created once as a static field, so every caller reuses the same instance across compositions.
 * ControlsKt supplies a slider thumb, a 16 dp circle icon built lazily into the shared
 * MathKt._circle cache, and a 4 dp slider track coloured from the theme's primaryContainer.
 * LandscapeKt and PortraitKt each supply a title text from R.string.premium in titleMedium and a
 * body text from R.string.only_for_premium. Every lambda first checks its changed flags and, when
 * the composer is skipping, jumps to the end of its group instead of emitting anything.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.IntOffsetKt
import kotlin.math.MathKt
import live.playerpro.R

/**
 * Only a namespace: it has no state of its own beyond the lambda fields in its nested objects.
 */
object ComposableSingletons {
    /**
     * Slider pieces: lambda_1 is passed the SliderState but never reads it, while lambda_2
     * forwards it to the track.
     */
    object ControlsKt {
        // Slider thumb: a small filled circle
        @JvmField
        val lambda_1: ComposableLambdaImpl =
            ComposableLambdaImpl(-1248282539, { it: SliderState, composer: ComposerImpl, i: Int ->
                var argb: ImageVector?
                if (i and 0x51 == 16 && composer.skipping) {
                    // Reached when the masked flags equal 16 and the composer is skipping, for
                    // example i = 18 gives 18 and 0x51 = 16; the previous output is kept.
                    composer.skipToGroupEnd()
                } else {
                    // The icon is shared through MathKt._circle, so only the first composition
                    // that finds it null pays for building the path.
                    argb = MathKt._circle
                    if (argb == null) {
                        // Build the Filled.Circle icon once and cache it
                        val builder = ImageVector.Builder("Filled.Circle", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                        // Black fill; the colour shown on screen is left to Icon's tint.
                        val color = SolidColor(Color.Black)
                        val list = ArrayList<PathNode>(32)
                        // Traces a circle of radius 10 centred at (12, 12): it starts at the top
                        // (12, 2), curves to the left edge (2, 12), then to the bottom (12, 22)
                        // and the right edge (22, 12), and returns to the top.
                        list.add(PathNode.MoveTo(12f, 2f))
                        list.add(PathNode.CurveTo(6.47f, 2f, 2f, 6.47f, 2f, 12f))
                        list.add(PathNode.RelativeReflectiveCurveTo(4.47f, 10f, 10f, 10f))
                        list.add(PathNode.RelativeReflectiveCurveTo(10f, -4.47f, 10f, -10f))
                        list.add(PathNode.ReflectiveCurveTo(17.53f, 2f, 12f, 2f))
                        list.add(PathNode.Close)
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, list, 0, color)
                        argb = builder.build()
                        // Written back only after build, so the cache never holds a half-built
                        // vector.
                        MathKt._circle = argb
                    }
                    // Drawn at 16 dp with no content description, so accessibility services get no
                    // label for the thumb.
                    IconKt.Icon_ww6aTOc(
                        argb,
                        null,
                        SizeKt.size_3ABfNKs(Modifier.Companion, 16f),
                        0L,
                        composer,
                        432,
                        8,
                        )
                }
            }, false)

        // Slider track in the primary container colour
        @JvmField
        val lambda_2: ComposableLambdaImpl =
            ComposableLambdaImpl(1123814644, { it: SliderState, composer: ComposerImpl, i: Int ->
                var i6: Int
                // When the caller left the state's bits (mask 14) unset, the composer is asked
                // directly: 4 marks the SliderState as changed and 2 as unchanged.
                if (i and 14 == 0) {
                    i6 = i or (if (composer.changed(it)) 4 else 2)
                } else {
                    i6 = i
                }
                // Skips only when the state is known unchanged and no other bit is set. For
                // example, i = 16 with an unchanged state gives i6 = 18, and 18 and 91 = 18.
                if (i6 and 91 == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both track colours come from primaryContainer, one at full strength and one
                    // at 50% alpha. The state's change bits (i6 and 14) are passed on so Track can
                    // make its own skip decision.
                    SliderDefaults.Track_4EFweAY(
                        it,
                        SizeKt.height_3ABfNKs(Modifier.Companion, 4f),
                        true,
                        SliderDefaults.colors_q0g_0yA(
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primaryContainer,
                            Color.`copy_wmQWz5c$default`(
                                (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primaryContainer,
                                0.5f
                            ),
                            composer
                        ),
                        null,
                        null,
                        2f,
                        2f,
                        composer,
                        0x6d801b8 or (i6 and 14),
                        48,
                    )
                }
            }, false)

    }

    /**
     * Premium prompt texts for the landscape layout; the texts and styles match PortraitKt's.
     */
    object LandscapeKt {
        /**
         * Title text: the string is looked up through IntOffsetKt.stringResource on every
         * non-skipped composition, styled with the theme's titleMedium.
         */
        @JvmField
        val lambda_1: ComposableLambdaImpl =
            ComposableLambdaImpl(1551391688, { composer: ComposerImpl, i: Int ->
                if (i and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        IntOffsetKt.stringResource(R.string.premium, composer),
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
                        (composer.consume(TypographyKt.LocalTypography) as Typography).titleMedium,
                        composer,
                        0,
                        0,
                        65534,
                        )
                }
            }, false)

        /**
         * Body text: it passes null as the style, unlike the titleMedium used by lambda_1.
         */
        @JvmField
        val lambda_2: ComposableLambdaImpl =
            ComposableLambdaImpl(1629512777, { composer: ComposerImpl, i: Int ->
                if (i and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        IntOffsetKt.stringResource(R.string.only_for_premium, composer),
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
                }
            }, false)

    }

    /**
     * Premium prompt texts for the portrait layout, built the same way as LandscapeKt's.
     */
    object PortraitKt {
        /**
         * Title text in the titleMedium read from LocalTypography at composition time.
         */
        @JvmField
        val lambda_1: ComposableLambdaImpl =
            ComposableLambdaImpl(1092898779, { composer: ComposerImpl, i: Int ->
                if (i and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        IntOffsetKt.stringResource(R.string.premium, composer),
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
                        (composer.consume(TypographyKt.LocalTypography) as Typography).titleMedium,
                        composer,
                        0,
                        0,
                        65534,
                        )
                }
            }, false)

        /**
         * Body text from R.string.only_for_premium with no explicit style.
         */
        @JvmField
        val lambda_2: ComposableLambdaImpl =
            ComposableLambdaImpl(1336435642, { composer: ComposerImpl, i: Int ->
                if (i and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        IntOffsetKt.stringResource(R.string.only_for_premium, composer),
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
                }
            }, false)

    }

}
