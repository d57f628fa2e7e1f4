/*
 * An on-screen keyboard for a remote control: rows of KeyboardKey values are laid out as focusable
 * surfaces. Each press runs TvKeyboardKeyAction with the three callbacks and the caps-lock state.
 * Caps lock is one remembered state shared by all keys, so toggling it redraws every label in the
 * new case. Only the first key of the first row carries the focus requester, and a launched effect
 * may focus it once.
 */
package live.playerpro.ui.tv.composables.keyboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleLeft
import androidx.compose.material.icons.filled.ArrowCircleRight
import androidx.compose.material.icons.filled.KeyboardCapslock
import androidx.compose.material.icons.filled.SpaceBar
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/** The keys of [TvKeyboard], row by row: digits, letters, symbols, then caps lock, space, delete and enter. */
val defaultKeyboardKeys: List<List<KeyboardKey>> =
    listOf("1234567890", "qwertyuiop", "asdfghjkl-", "zxcvbnm._/", ":@&?=").map { row -> row.map { KeyboardKey.Label(it.toString()) } } +
        listOf(
            listOf(
                KeyboardKey.Icon(Icons.Filled.KeyboardCapslock, name = "Caps lock"),
                KeyboardKey.Icon(Icons.Filled.SpaceBar, wide = true, name = "Space"),
                KeyboardKey.Icon(Icons.Filled.ArrowCircleLeft, name = "Delete"),
                KeyboardKey.Icon(Icons.Filled.ArrowCircleRight, name = "Enter")
            )
        )

/**
 * An on-screen keyboard for the D-pad: a grid of keys that take focus; OK on a key types it (in
 * the case that caps lock sets), deletes, or enters. [focusRequester] sits on the first key and
 * takes the focus at once when [requestFocus] is set.
 */
@Composable
fun TvKeyboard(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() },
    keys: List<List<KeyboardKey>>? = defaultKeyboardKeys,
    requestFocus: Boolean = false,
    onDeletePress: () -> Unit,
    onEnterPress: () -> Unit,
    onKeyPress: (String) -> Unit
) {
    // Starts in lower case. The state lasts across recompositions but resets when the keyboard
    // leaves the composition.
    val isCapsLockEnabled = remember { mutableStateOf(false) }
    // Keys are spaced 4 dp apart. With 36 dp keys, a ten-key row is 10 × 36 + 9 × 4 = 396 dp wide.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        (keys ?: defaultKeyboardKeys).forEachIndexed { rowIndex, row ->
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Only the key at row 0, index 0 gets the requester. An empty first row therefore
                // leaves it unattached.
                row.forEachIndexed { index, key ->
                    val first = rowIndex == 0 && index == 0
                    // The action receives the caps-lock state object itself, not its current
                    // value. KeyboardButton receives only the current value, for display.
                    KeyboardButton(
                        key, isCapsLockEnabled.value,
                        if (first) Modifier.focusRequester(focusRequester) else Modifier,
                        TvKeyboardKeyAction(key, onKeyPress, onDeletePress, onEnterPress, isCapsLockEnabled)
                    )
                }
            }
        }
    }
    // Runs once when the keyboard enters the composition. If requestFocus is false nothing
    // happens. If the requester is not attached, the exception is ignored.
    LaunchedEffect(Unit) { if (requestFocus) try { focusRequester.requestFocus() } catch (_: Exception) { } }
}

/** One key: its label or icon on a surface that turns light while it has the focus. */
@Composable
private fun KeyboardButton(key: KeyboardKey, upperCase: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // Each key tracks its own focus so it can swap its colours: dark on light while focused, light
    // on dark otherwise.
    val focused = remember { mutableStateOf(false) }
    // Keys marked wide get 112 dp of width; all other keys are 36 dp squares.
    Surface(
        onClick = onClick,
        modifier = modifier.height(36.dp).width(if (key.isWide) 112.dp else 36.dp).onFocusChanged { focused.value = it.isFocused },
        shape = MaterialTheme.shapes.small,
        color = if (focused.value) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.surfaceVariant,
        contentColor = if (focused.value) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.onSurface
    ) {
        Row(Modifier.padding(4.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // Labels are upper-cased only for display here. The text sent on a press is decided by
            // the key action.
            when (key) {
                is KeyboardKey.Label -> Text(if (upperCase) key.text.uppercase() else key.text, color = Color.Unspecified)
                is KeyboardKey.Icon -> Icon(key.imageVector, contentDescription = key.name)
            }
        }
    }
}
