/*
 * Bundles many one-argument functions into a single class, picking the body by the classId given
 * at construction and casting p1 to the type that case expects. The cases cover form-field
 * encoding, a horizontal slide-and-fade transition with its offset functions, navigation argument
 * types, drawing masks and overlays, carousel state and Category filters. An argument of the wrong
 * type fails with a ClassCastException. Any classId not listed, including negative ones, reaches
 * the final Category case.
 */
package live.playerpro.util.net

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.tv.material3.CarouselState
import androidx.tv.material3.ShapeDefaults
import java.net.URLEncoder
import live.playerpro.model.Category
import live.playerpro.model.UserPlan

class RequesterLambda(private val classId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(classId) {
            // Produces the same key=value form as Requester.post, so an entry of a to "x y" gives
            // a=x+y.
            0 -> (p1 as Map.Entry<*, *>).let {
                URLEncoder.encode(it.key as String, "UTF-8") + "=" + URLEncoder.encode(it.value as String, "UTF-8")
            }
            // The new content slides in from its full width to the right while fading in over 500
            // ms after a 250 ms delay; the old content slides out to the left and fades out over
            // 500 ms with no delay.
            1 -> (p1 as AnimatedContentTransitionScope<*>).let { slideInHorizontally(tween(500, 250)) { it } + fadeIn(tween(500, 250)) togetherWith slideOutHorizontally(tween(500)) { -it } + fadeOut(tween(500)) }
            // Identity and negation, matching the enter and exit offsets of the slide in case 1.
            2 -> (p1 as Int)
            3 -> -(p1 as Int)
            // Cases 4 to 12 set a navigation argument's type, all to Int except case 6, which sets
            // String.
            4 -> {
                (p1 as NavArgumentBuilder).type = NavType.IntType
                Unit
            }
            5 -> {
                (p1 as NavArgumentBuilder).type = NavType.IntType
                Unit
            }
            6 -> {
                (p1 as NavArgumentBuilder).type = NavType.StringType
                Unit
            }
            7 -> {
                (p1 as NavArgumentBuilder).type = NavType.IntType
                Unit
            }
            8 -> {
                (p1 as NavArgumentBuilder).type = NavType.IntType
                Unit
            }
            9 -> {
                (p1 as NavArgumentBuilder).type = NavType.IntType
                Unit
            }
            10 -> {
                (p1 as NavArgumentBuilder).type = NavType.IntType
                Unit
            }
            11 -> {
                (p1 as NavArgumentBuilder).type = NavType.IntType
                Unit
            }
            12 -> {
                (p1 as NavArgumentBuilder).type = NavType.IntType
                Unit
            }
            // Keeps the layer just short of fully opaque.
            13 -> {
                (p1 as GraphicsLayerScope).alpha = 0.99f
                Unit
            }
            // Both rects use DstIn, keeping content only where the gradient is opaque: the first
            // 50 px from the left are hidden, and with a height of 1000 everything below y=800 is
            // hidden, fading out toward that line.
            14 -> (p1 as ContentDrawScope).let {
                it.drawContent()
                it.drawRect(brush = Brush.horizontalGradient(colors = listOf(Color.Transparent, Color.Black, Color.Black), startX = 50f), blendMode = BlendMode.DstIn)
                it.drawRect(brush = Brush.verticalGradient(colors = listOf(Color.Black, Color.Black, Color.Transparent), endY = it.size.height - 200f), blendMode = BlendMode.DstIn)
            }
            // Clips the layer to the ExtraSmall shape.
            15 -> {
                (p1 as GraphicsLayerScope).also {
                    it.clip = true
                    it.shape = ShapeDefaults.ExtraSmall
                }
                Unit
            }
            // p1 is the carousel's starting item index.
            16 -> CarouselState(p1 as Int)
            // Draws the content, then darkens it from clear at the top to half-transparent black
            // at the bottom.
            17 -> { (p1 as ContentDrawScope).run {
                drawContent()
                drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.5f))))
            }}
            // Clears the content description.
            18 -> {
                (p1 as SemanticsConfiguration).contentDescription = ""
                Unit
            }
            // Adds 300, e.g. 200 becomes 500.
            19 -> { (p1 as Int).plus(300) }
            // Only checks the argument type and returns Unit.
            20 -> {
                p1 as UserPlan
                Unit
            }
            21 -> { (p1 as Int).plus(300) }
            22 -> {
                p1 as String
                Unit
            }
            // Returns capture group 1 when it starts with "http", else null; a regex with no group
            // throws here.
            23 -> { (p1 as MatchResult).let {
                val value = it.groupValues[1]
                if (value.startsWith("http")) value else null
            }}
            // Filters categories by watch later; the else branch filters by continue watching.
            24 -> (p1 as Category).isWatchLater()
            else -> (p1 as Category).isContinueWatching()
        }
    }
}
