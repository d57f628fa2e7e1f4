/*
 * Renders one of three pieces of TV content from a single Function3 class, chosen by classId. Each
 * branch takes the composer from the second argument and the changed flags from the third, and
 * skips to the group end when the masked flags equal 16 while the composer is skipping. Kind 0
 * builds a top-start box with a cropped poster image and, for a positive topNumber, a
 * bottom-aligned overlay showing that number in large gradient text. The other kinds only unwrap
 * their two MutableState fields and hand the values to Headers.Companion.Movies or Series.
 */
package live.playerpro.ui.tv.screens.vod

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.room.util.DBUtil

import coil.ImageLoaders
import coil.compose.AsyncImageKt

import kotlin.math.MathKt

import live.playerpro.model.Vod

import okhttp3.Headers

import okio.Okio

/**
 * Shared composable lambda. Kind 0 draws a [Vod] poster card with its top number,
 * kind 1 draws the movies row and any other kind the series row; for those two,
 * [item] holds the title state and [brush] the list state.
 */
class VodItemLambda2 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 for the poster card, 1 for Movies, and any other value for
     * Series.
     */
    val classId: Int
    /**
     * On the card, a value above 0 turns on the number overlay; for the rows it is passed straight
     * to Movies or Series.
     */
    val topNumber: Int
    /**
     * Holds a Vod for kind 0 and a MutableState with a nullable String for the other kinds; invoke
     * casts it to match, so a mismatched type throws ClassCastException.
     */
    val item: Any?
    val brush: Any?

    constructor(topNumber: Int, title: MutableState<*>?, items: MutableState<*>?, classId: Int) {
        this.classId = classId
        this.topNumber = topNumber
        this.item = title
        this.brush = items
    }

    /**
     * The card constructor always sets classId to 0, so invoke takes the poster branch.
     */
    constructor(vod: Vod?, topNumber: Int, brush: LinearGradient?) {
        this.classId = 0
        this.item = vod
        this.topNumber = topNumber
        this.brush = brush
    }

    override fun invoke(obj: Any?, obj2: Any?, num: Any?): Any? {
        // Fallback given to Movies or Series when the list state holds null, so they never receive
        // a null list.
        val list: List<Any?> = emptyList()
        val unit = Unit
        return when (classId) {
            0 -> {
                val composer = obj2 as ComposerImpl
                val changed = (num as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val compoundKeyHash = composer.compoundKeyHash
                    val compositionLocalMap = composer.currentCompositionLocalScope()
                    val modifierMaterializeModifier = Actual_jvmKt.materializeModifier(composer, Modifier.Companion)
                    val companion2 = ComposeUiNode.Companion
                    val constructor = companion2.Constructor
                    // Opens the outer box node, which stays open until the final endNode of this
                    // branch; the image and the overlay become its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = companion2.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, measurePolicy, setMeasurePolicy)
                    val setResolvedCompositionLocals = companion2.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, compositionLocalMap, setResolvedCompositionLocals)
                    val setCompositeKeyHash = companion2.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        composer.updateRememberedValue(compoundKeyHash)
                        composer.apply(compoundKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = companion2.SetModifier
                    AnchoredGroupPath.set_impl(composer, modifierMaterializeModifier, setModifier)
                    val boxScopeInstance = BoxScopeInstance
                    val modifierFillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f)
                    // Here item must be a Vod. Its poster is turned into a URL and wrapped with
                    // ImageLoaders.imageSize(342, url) before loading, and the image fills the box
                    // with Crop scaling.
                    val url = Okio.getUrl((item as Vod).poster)
                    AsyncImageKt.AsyncImage_gl8XCv8(ImageLoaders.imageSize(342, url), modifierFillMaxSize, ContentScale.Companion.Crop, composer, 1573296, 4024)
                    // The overlay sits inside a replace group, so adding or removing it when
                    // topNumber crosses zero keeps the surrounding slots aligned.
                    composer.startReplaceGroup(680491489)
                    // Example: topNumber 3 draws the text "3" over the poster, while 0 or a
                    // negative value draws the poster alone.
                    if (topNumber > 0) {
                        val modifierFillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f)
                        // A non-null gradient is required whenever topNumber is positive; the !!
                        // throws if the card was built with a null brush.
                        val gradient = (brush as LinearGradient?)!!
                        // The overlay spans the full width, paints the gradient behind itself, is
                        // padded, and sits at the bottom center of the outer box, with the number
                        // aligned to its bottom-end corner.
                        val modifierAlign = boxScopeInstance.align(
                            OffsetKt.`padding_qDBjuR0$default`(ImageKt.`background$default`(modifierFillMaxWidth, gradient), 0.0f, 16.0f, 8.0f, 0.0f, 9),
                            Alignment.Companion.BottomCenter
                        )
                        val measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.BottomEnd, false)
                        val compoundKeyHash2 = composer.compoundKeyHash
                        val compositionLocalMap2 = composer.currentCompositionLocalScope()
                        val modifierMaterializeModifier2 = Actual_jvmKt.materializeModifier(composer, modifierAlign)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        AnchoredGroupPath.set_impl(composer, measurePolicy2, setMeasurePolicy)
                        AnchoredGroupPath.set_impl(composer, compositionLocalMap2, setResolvedCompositionLocals)
                        if (composer.inserting || composer.rememberedValue() != compoundKeyHash2) {
                            composer.updateRememberedValue(compoundKeyHash2)
                            composer.apply(compoundKeyHash2, setCompositeKeyHash)
                        }
                        AnchoredGroupPath.set_impl(composer, modifierMaterializeModifier2, setModifier)
                        val string2 = topNumber.toString()
                        val displayLarge = (composer.consume(TypographyKt.LocalTypography) as Typography).displayLarge
                        // The number is drawn at 72 sp, overriding the displayLarge size. Its
                        // brush is a white gradient from 20% to 30% alpha, and it has a shadow
                        // offset by 4 by 4 with a blur radius of 8.
                        val sp = DBUtil.getSp(72)
                        val colors = listOf(Color.White.copy(alpha = 0.2f), Color.White.copy(alpha = 0.3f))
                        TextKt.Text__4IGK_g(
                            string2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            TextStyle.`copy_Ns73l9s$default`(
                                displayLarge,
                                LinearGradient(colors, null, 0L, 9187343241974906880L),
                                sp,
                                Shadow(ColorKt.Color(4289583334L), MathKt.Offset(4.0f, 4.0f), 8.0f)
                            ),
                            composer, 0, 0, 65534
                        )
                        // Closes the overlay node before the replace group ends; the endNode after
                        // the group closes the outer box.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                unit
            }
            1 -> {
                val composer = obj2 as ComposerImpl
                val changed = (num as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reads the current title and list from the states during composition, so a
                    // change to either state recomposes this row.
                    val value = (item as MutableState<*>).value as String?
                    val value1 = (brush as MutableState<*>).value as List<*>?
                    Headers.Companion.Movies(value, value1 ?: list, topNumber, composer, 64)
                }
                unit
            }
            else -> {
                val composer = obj2 as ComposerImpl
                val changed = (num as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same as kind 1, but calls Series instead of Movies.
                    val value = (item as MutableState<*>).value as String?
                    val value1 = (brush as MutableState<*>).value as List<*>?
                    Headers.Companion.Series(value, value1 ?: list, topNumber, composer, 64)
                }
                unit
            }
        }
    }
}
