/*
 * Adapts each value from an upstream flow and passes it to a downstream collector, with the
 * integer classId choosing which conversion emit applies. Most branches read one key from a
 * Preferences snapshot and put a default in place of a missing entry. Others test a cast status or
 * a string, unwrap a DataStore State, drop nulls, or turn a Compose Size or Constraints into a
 * Coil size. The downstream is cast unchecked to the type each branch emits, so the caller must
 * pair each classId with an upstream and a downstream of the matching types.
 */
package live.playerpro.player.dlna

import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.Preferences
import androidx.compose.ui.geometry.Size

import coil.size.Dimension

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.FlowCollector

import live.playerpro.model.enums.LayoutType
import live.playerpro.viewmodel.DataViewModel
import live.playerpro.viewmodel.PreferencesKeys
import live.playerpro.viewmodel.Themes

/**
 * Keeps no state beyond its two constructor values, so emit can be called any number of times;
 * each call forwards at most one value, and some branches forward nothing.
 */
class MappingCollector(
    private val downstream: FlowCollector<*>,
    private val classId: Int
) : FlowCollector<Any?> {
    // One collector shared by several mapping flows; classId selects the mapping.
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each branch casts value to the type it expects, so an upstream element of another type
        // makes emit throw instead of emitting.
        when (classId) {
            // Emits true only for CastStatus.CONNECTED; every other status emits false.
            CAST_STATE_CONNECTED -> (downstream as FlowCollector<Boolean>)
                .emit((value as CastStatus) == CastStatus.CONNECTED)

            // The preference branches differ only in key and default: a missing key is replaced by
            // the constant after ?:, so an unset PLAYER_SHOW_ON_TV emits true while the other
            // boolean keys emit false.
            CHANNELS_ORDER -> (downstream as FlowCollector<Int?>)
                .emit((value as Preferences)[PreferencesKeys.CHANNELS_ORDER] ?: 0)

            // There is no default here, so a missing key is forwarded downstream as null.
            AD_REMAINING_TIME -> (downstream as FlowCollector<Any?>)
                .emit((value as Preferences)[DataViewModel.AD_REMAINING_TIME])

            // A missing key and a stored number that matches no entry's value both fall back to
            // Themes.System.
            THEMES -> {
                (downstream as FlowCollector<Themes>).emit(
                    (value as Preferences)[PreferencesKeys.THEME]?.let { num ->
                        Themes.entries.find { it.value == num } ?: Themes.System
                    } ?: Themes.System
                )
            }

            THEME_COLOR -> (downstream as FlowCollector<Int?>)
                .emit((value as Preferences)[PreferencesKeys.THEME_COLOR] ?: 0)

            PLAYER_LANDSCAPE -> (downstream as FlowCollector<Boolean?>)
                .emit((value as Preferences)[PreferencesKeys.PLAYER_LANDSCAPE] ?: false)

            PLAYER_LAND_NOTICE_HIDE -> (downstream as FlowCollector<Boolean?>)
                .emit((value as Preferences)[PreferencesKeys.PLAYER_LAND_NOTICE_HIDE] ?: false)

            PLAYER_LAND_NOTICE_COUNT -> (downstream as FlowCollector<Int?>)
                .emit((value as Preferences)[PreferencesKeys.PLAYER_LAND_NOTICE_COUNT] ?: 0)

            PLAYER_SHOW_ON_TV -> (downstream as FlowCollector<Boolean?>)
                .emit((value as Preferences)[PreferencesKeys.PLAYER_SHOW_ON_TV] ?: true)

            PLAYER_PLAY_ON_SELECT -> (downstream as FlowCollector<Boolean?>)
                .emit((value as Preferences)[PreferencesKeys.PLAYER_PLAY_ON_SELECT] ?: false)

            PLAYER_SECONDARY_SIZE -> (downstream as FlowCollector<Int?>)
                .emit((value as Preferences)[PreferencesKeys.PLAYER_SECONDARY_SIZE] ?: 1)

            // Empty and whitespace-only strings emit false.
            NOT_BLANK -> (downstream as FlowCollector<Boolean>)
                .emit(!(value as String).isBlank())

            VOD_ITEM_SIZE -> (downstream as FlowCollector<Int>)
                .emit((value as Preferences)[PreferencesKeys.VOD_ITEM_SIZE] ?: 1)

            // The stored value, possibly null, goes straight to LayoutType.fromInt, which decides
            // how an absent value is handled.
            LAYOUT -> {
                (downstream as FlowCollector<LayoutType>).emit(
                    LayoutType.fromInt((value as Preferences)[PreferencesKeys.LAYOUT])
                )
            }

            FILTER_NOT_NULL -> {
                // Null values are dropped rather than forwarded, so the downstream only receives
                // non-null elements.
                if (value != null) {
                    (downstream as FlowCollector<Any>).emit(value)
                }
            }

            // DataStore state is wrapped; this mapping emits the inner value:
            STATE -> {
                (downstream as FlowCollector<Any?>)
                    .emit(
                        when (val state = value as State<*>) {
                            // unwrap the 'value' field in Data:
                            is Data<*> -> state.value
                            // rethrow the 'readException' field of ReadException
                            is ReadException<*> -> throw state.readException
                            is UnInitialized, is Final<*> -> throw IllegalStateException(
                                "This is a bug in DataStore. Please file a bug at: " +
                                        "https://issuetracker.google.com/issues/new?" +
                                        "component=907884&template=1466542"
                            )
                        }
                    )
            }

            SIZE -> {
                value as Size

                // Unspecified maps to Coil's ORIGINAL size. A specified size below half a pixel on
                // either axis yields null, and the elvis return then skips the emit entirely; for
                // example, 0.4 x 300 emits nothing.
                val size = if (value == Size.Unspecified) {
                    coil.size.Size.ORIGINAL
                } else if (value.width >= 0.5f && value.height >= 0.5f) {
                    // Each axis is handled separately: a finite length is rounded to whole pixels,
                    // so 199.5 becomes Pixels(200), while an infinite one becomes Undefined.
                    val width = value.width
                    val widthDimension = if (width.isFinite()) {
                        Dimension.Pixels(width.roundToInt())
                    } else {
                        Dimension.Undefined
                    }
                    val height = value.height
                    val heightDimension = if (height.isFinite()) {
                        Dimension.Pixels(height.roundToInt())
                    } else {
                        Dimension.Undefined
                    }
                    coil.size.Size(widthDimension, heightDimension)
                } else {
                    // Null here makes the elvis in the following emit call return from emit
                    // without forwarding anything.
                    null
                }
                (downstream as FlowCollector<Any>)
                    .emit(size ?: return)
            }

            CONSTRAINTS -> {
                value as Constraints
                // When Constraints.isZero reports true, nothing is emitted.
                if (value.isZero) return
                // Only the maximum bound is used: a bounded axis becomes Pixels of its max, so a
                // width range of 0 to 1080 gives Pixels(1080), and an unbounded axis becomes
                // Undefined.
                val width = if (value.hasBoundedWidth) {
                    Dimension.Pixels(value.maxWidth)
                } else {
                    Dimension.Undefined
                }
                val height = if (value.hasBoundedHeight) {
                    Dimension.Pixels(value.maxHeight)
                } else {
                    Dimension.Undefined
                }
                (downstream as FlowCollector<Any>)
                    .emit(coil.size.Size(width, height))
            }

            else -> (downstream as FlowCollector<Int?>)
                .emit((value as Preferences)[PreferencesKeys.CHANNELS_ORDER] ?: 0)
        }
    }

    /**
     * Each constant is a distinct id matched by the when in emit; any id not listed here takes the
     * else branch.
     */
    companion object {
        const val CHANNELS_ORDER = 5
        const val AD_REMAINING_TIME = 7

        const val THEMES = 8
        const val PLAYER_SECONDARY_SIZE = 17
        const val VOD_ITEM_SIZE = 10
        const val THEME_COLOR = 11
        const val PLAYER_LANDSCAPE = 13
        const val PLAYER_LAND_NOTICE_HIDE = 14
        const val PLAYER_LAND_NOTICE_COUNT = 15
        const val PLAYER_SHOW_ON_TV = 9
        const val PLAYER_PLAY_ON_SELECT = 16
        const val NOT_BLANK = 6
        const val CAST_STATE_CONNECTED = 0

        const val LAYOUT = 12
        const val STATE = 1
        const val SIZE = 2
        const val CONSTRAINTS = 3
        const val FILTER_NOT_NULL = 4
    }
}
