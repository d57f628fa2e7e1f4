/*
 * Models one on-screen keyboard key as either a text label or an icon with an optional name, each
 * passing its wide flag up as isWide.
 */
package live.playerpro.ui.tv.composables.keyboard

import androidx.compose.ui.graphics.vector.ImageVector

sealed class KeyboardKey(val isWide: Boolean) {
    data class Label(val text: String, val wide: Boolean = false) : KeyboardKey(isWide = wide)
    data class Icon(
        val imageVector: ImageVector,
        val wide: Boolean = false,
        val name: String? = null,
    ) : KeyboardKey(isWide = wide)
}
