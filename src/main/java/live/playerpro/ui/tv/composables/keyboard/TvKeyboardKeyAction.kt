/*
 * Turns one keyboard key into a no-argument press action. Label keys send their text in upper or
 * lower case according to a caps-lock state shared with the caller. The four known icon keys
 * toggle caps lock, delete, send a space or trigger enter.
 */
package live.playerpro.ui.tv.composables.keyboard

import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleLeft
import androidx.compose.material.icons.filled.ArrowCircleRight
import androidx.compose.material.icons.filled.KeyboardCapslock
import androidx.compose.material.icons.filled.SpaceBar

internal class TvKeyboardKeyAction(
    private val key: KeyboardKey,
    private val onKeyPress: (String) -> Unit,
    private val onDeletePress: () -> Unit,
    private val onEnterPress: () -> Unit,
    private val isCapsLockEnabled: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        when (key) {
            is KeyboardKey.Label -> {
                // Caps lock is read at press time, not at construction, so toggling it changes
                // later presses of this same action object.
                val isUpperCase = isCapsLockEnabled.value
                onKeyPress(if (isUpperCase) key.text.uppercase() else key.text.lowercase())
            }

            is KeyboardKey.Icon -> {
                // Icons are matched by equality against four Material icons, so any other icon
                // does nothing, whatever its name.
                when (key.imageVector) {
                    Icons.Filled.KeyboardCapslock -> isCapsLockEnabled.value =
                        !isCapsLockEnabled.value

                    Icons.Filled.ArrowCircleLeft -> onDeletePress()
                    Icons.Filled.SpaceBar -> onKeyPress(" ")
                    Icons.Filled.ArrowCircleRight -> onEnterPress()
                }
            }
        }
    }
}
