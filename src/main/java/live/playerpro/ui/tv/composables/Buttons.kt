package live.playerpro.ui.tv.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.tv.material3.Surface

/** A square-cornered button: the icon and, when given, the text in bold. */
@Composable
fun SquareTextButton(modifier: Modifier = Modifier, text: String?, icon: ImageVector, onClick: () -> Unit = {}) =
    Surface(onClick = onClick, modifier = modifier) { WatchButtonSlot(text, 4, icon).invoke(this) }

/** A square-cornered button with only an icon. */
@Composable
fun SquareButton(modifier: Modifier = Modifier, icon: ImageVector, onClick: () -> Unit = {}) =
    SquareTextButton(modifier, null, icon, onClick)
