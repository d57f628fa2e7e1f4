/*
 * Handles remote key presses for a seek bar, with seek mode kept in isSelected. Enter or center
 * starts seeking by copying progress into seekProgress. A second press commits the value through
 * onSeek and moves focus. While seeking, left and right step seekProgress by 0.01 within 0 to 1.
 * Returning true consumes the event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package live.playerpro.ui.tv.screens.player.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent

class PlayerControllerKeyHandler(
    val onSeek: Function1<Float, Unit>,
    val focusManager: FocusOwner,
    val progress: Float,
    val isSelected: MutableState<Boolean>,
    val seekProgress: ParcelableSnapshotMutableFloatState
) : Function1<KeyEvent, Boolean> {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val nativeKeyEvent = keyEvent.nativeKeyEvent
        // Key-up events are not handled
        if (nativeKeyEvent.action == 1) {
            return false
        }
        val key = Key(nativeKeyEvent.keyCode)
        if (key == Key.Companion.Enter || key == Key.Companion.DirectionCenter) {
            // Committing sends the chosen fraction to onSeek before focus is moved with
            // FocusDirection(8).
            if (isSelected.value) {
                onSeek.invoke(seekProgress.floatValue)
                (focusManager as FocusOwnerImpl).moveFocus(FocusDirection(8))
            } else {
                seekProgress.floatValue = progress
            }
            // Both branches fall through to this toggle, so each press flips seek mode on or off.
            isSelected.value = !isSelected.value
            return true
        }

        if (key == Key.Companion.DirectionLeft || key == Key.Companion.SystemNavigationLeft) {
            if (isSelected.value) {
                // For example, 0.005 minus 0.01 is clamped to 0.
                seekProgress.floatValue = (seekProgress.floatValue - 0.01f).coerceAtLeast(0f)
                return true
            }
            // When not seeking, left returns false, so other handlers still receive the event.
            return false
        }

        // For example, 0.995 plus 0.01 is clamped to 1. Right while not seeking, and every other
        // key, returns false.
        return if ((key == Key.Companion.DirectionRight || key == Key.Companion.SystemNavigationRight) && isSelected.value) {
            seekProgress.floatValue = (seekProgress.floatValue + 0.01f).coerceAtMost(1f)
            true
        } else {
            false
        }
    }
}
