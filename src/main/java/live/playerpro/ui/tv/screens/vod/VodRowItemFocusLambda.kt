/*
 * Focus-change handlers for a single vod item, bound to its index, the item itself and two shared
 * states. Variant 0 is for the TV row. On gaining focus it marks the index as active and sends the
 * name and an image URL to a two-argument callback. On losing focus it writes the index into the
 * focus index state, but only if this item is still the active one. Variants 1 and 2 are for
 * movies and series. On gaining focus they send only the image to a one-argument callback, store
 * the name in a state and mark the index as active, and losing focus does nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package live.playerpro.ui.tv.screens.vod

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import live.playerpro.model.Movie
import live.playerpro.model.Serie
import live.playerpro.model.Vod
import live.playerpro.util.getUrl
import live.playerpro.util.imageSize

/**
 * Focus handlers of vod items; [`$r8$classId`] selects which one runs.
 */
class VodRowItemFocusLambda : Function1<Any?, Any?> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `$index`: Int
    /**
     * Stored as a plain Function and cast at call time, to Function2 in variant 0 and Function1 in
     * the others. A callback of the wrong arity throws ClassCastException on the first focus
     * change.
     */
    @JvmField val `$onInfoChange`: Function<*>
    @JvmField val `$item`: Vod
    @JvmField val `$focusActive$delegate`: ParcelableSnapshotMutableIntState
    /**
     * Holds the focus index int state in variant 0, but in variants 1 and 2 it holds the name
     * state passed to the second constructor.
     */
    @JvmField val `$focusIndex$delegate`: MutableState<*>

    constructor(index: Int, onInfoChange: Function2<*, *, *>, item: Vod, focusActive: ParcelableSnapshotMutableIntState,
            focusIndex: ParcelableSnapshotMutableIntState) {
        `$r8$classId` = 0
        `$index` = index
        `$onInfoChange` = onInfoChange
        `$item` = item
        `$focusActive$delegate` = focusActive
        `$focusIndex$delegate` = focusIndex
    }

    /**
     * The classId comes from the caller: 1 expects a Movie item, and any other value expects a
     * Serie. The item's type is checked only by the cast when focus is gained.
     */
    constructor(onInfoChange: Function1<*, *>, item: Vod, index: Int, nameState: MutableState<*>,
            focusActive: ParcelableSnapshotMutableIntState, classId: Int) {
        `$r8$classId` = classId
        `$onInfoChange` = onInfoChange
        `$item` = item
        `$index` = index
        `$focusIndex$delegate` = nameState
        `$focusActive$delegate` = focusActive
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val focused = input as Boolean
                val index = `$index`
                val focusActive = `$focusActive$delegate`
                // Example: item 3 gains focus and the active index becomes 3. If item 3 then loses
                // focus while the active index is still 3, the focus index becomes 3. If item 4
                // had gained focus first, the active index would be 4 and item 3's loss would
                // change nothing.
                if (focused) {
                    focusActive.intValue = index
                    val vod = `$item`
                    val name = vod.name
                    // The backdrop is resolved through getUrl and then passed with 1280 to
                    // imageSize before being sent out with the name.
                    val url = getUrl(vod.backdrop)
                    val image = imageSize(1280, url)
                    (`$onInfoChange` as Function2<Any?, Any?, Any?>).invoke(name, image)
                } else if (focusActive.intValue == index) {
                    (`$focusIndex$delegate` as ParcelableSnapshotMutableIntState).intValue = index
                }
                return Unit
            }
            1 -> {
                if (input as Boolean) {
                    val movie = `$item` as Movie
                    val url = getUrl(movie.backdrop)
                    val image = imageSize(1280, url)
                    (`$onInfoChange` as Function1<Any?, Any?>).invoke(image)
                    // The image callback runs before the name and the active index are written, so
                    // anything reading those states from inside the callback still sees the
                    // previous values.
                    val name = movie.name
                    (`$focusIndex$delegate` as MutableState<Any?>).value = name
                    `$focusActive$delegate`.intValue = `$index`
                }
                return Unit
            }
            else -> {
                if (input as Boolean) {
                    val serie = `$item` as Serie
                    val url = getUrl(serie.backdrop)
                    val image = imageSize(1280, url)
                    (`$onInfoChange` as Function1<Any?, Any?>).invoke(image)
                    val name = serie.name
                    (`$focusIndex$delegate` as MutableState<Any?>).value = name
                    `$focusActive$delegate`.intValue = `$index`
                }
                return Unit
            }
        }
    }
}
