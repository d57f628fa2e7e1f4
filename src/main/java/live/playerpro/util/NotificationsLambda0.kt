/*
 * Packs several two-argument function bodies into one class, choosing the body by the integer id
 * fixed at construction. Most ids take the current ComposerImpl as the first argument and call a
 * composable, passing changed flags built by updateChangedFlags(1). Ids 1 and 6 instead return a
 * field of the second argument.
 */
package live.playerpro.util

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.tv.material3.CarouselState
import coil.util._Bitmaps
import kotlin.io.CloseableKt
import kotlin.text.UStringsKt
import live.playerpro.model.Channel
import okhttp3.`Cache$Companion`
import okhttp3.`Headers$Companion`

// Shared two-argument lambda; [$id] selects which body runs.
class NotificationsLambda0(private val `$id`: Int) :
        Function2<Any?, Any?, Any?> {

    // The first argument is ignored.
    constructor(unused: Int, id: Int) : this(id)

    /**
     * Each id casts its arguments to fixed types, and a mismatch throws ClassCastException, so
     * every caller must pair its id with matching argument types.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (`$id`) {
            0 -> {
                val composer = p1 as ComposerImpl
                // The Int is only cast, never read.
                p2 as Int
                `Headers$Companion`.NotificationsPermission(AnchoredGroupPath.updateChangedFlags(1), composer)
            }
            1 -> {
                p1 as Int
                // Returns early with the channel's id, ignoring the Int first argument.
                return (p2 as Channel).id
            }
            2 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                CloseableKt.Expired(AnchoredGroupPath.updateChangedFlags(1), composer)
            }
            3 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                _Bitmaps.CheckUpdate(AnchoredGroupPath.updateChangedFlags(1), composer)
            }
            4 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                CloseableKt.WelcomeScreen(AnchoredGroupPath.updateChangedFlags(1), composer)
            }
            5 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                UStringsKt.NavigationBarTransparent(AnchoredGroupPath.updateChangedFlags(1), composer)
            }
            6 -> {
                p1 as SaveableHolder
                // Returns early with the carousel's active index; the holder is only type-checked.
                return (p2 as CarouselState).activeItemIndex
            }
            7 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                `Cache$Companion`.CheckUpdate(AnchoredGroupPath.updateChangedFlags(1), composer)
            }
            8 -> {
                val composer = p1 as ComposerImpl
                p2 as Int
                `Cache$Companion`.UpdateScreen(AnchoredGroupPath.updateChangedFlags(1), composer)
            }
            9 -> {
                val composer = p1 as ComposerImpl
                // Makes the same call as id 8.
                p2 as Int
                `Cache$Companion`.UpdateScreen(AnchoredGroupPath.updateChangedFlags(1), composer)
            }
            else -> {
                // Any id outside 0 to 9 makes the same call as id 0.
                val composer = p1 as ComposerImpl
                p2 as Int
                `Headers$Companion`.NotificationsPermission(AnchoredGroupPath.updateChangedFlags(1), composer)
            }
        }
        // This is the result for every id except 1 and 6.
        return Unit
    }
}
