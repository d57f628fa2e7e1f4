// Stand-in for Compose for TV's material3 (androidx.tv:tv-material, not served): only the members
// the program calls, handing on to Compose material3. The TV colour scheme's border colours are
// material3's outline colours.
package androidx.tv.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/**
 * The TV library has its own ColorScheme class, with border colours among its fields; here it is
 * material3's, so TV and phone code share one scheme.
 */
typealias ColorScheme = androidx.compose.material3.ColorScheme

typealias Typography = androidx.compose.material3.Typography

typealias MaterialTheme = androidx.compose.material3.MaterialTheme

val LocalTextStyle: ProvidableCompositionLocal<TextStyle> = androidx.compose.material3.LocalTextStyle

val LocalContentColor: ProvidableCompositionLocal<Color> = androidx.compose.material3.LocalContentColor

@Composable
fun MaterialTheme(colorScheme: ColorScheme, typography: Typography, content: @Composable () -> Unit) =
    androidx.compose.material3.MaterialTheme(colorScheme = colorScheme, typography = typography, content = content)

fun darkColorScheme(
    primary: Color, onPrimary: Color, primaryContainer: Color, onPrimaryContainer: Color,
    inversePrimary: Color, secondary: Color, onSecondary: Color, secondaryContainer: Color,
    onSecondaryContainer: Color, tertiary: Color, onTertiary: Color, background: Color,
    onBackground: Color, surface: Color, onSurface: Color, onSurfaceVariant: Color,
    surfaceTint: Color, inverseSurface: Color, inverseOnSurface: Color, border: Color
): ColorScheme = androidx.compose.material3.darkColorScheme(
    primary = primary, onPrimary = onPrimary, primaryContainer = primaryContainer,
    onPrimaryContainer = onPrimaryContainer, inversePrimary = inversePrimary, secondary = secondary,
    onSecondary = onSecondary, secondaryContainer = secondaryContainer,
    onSecondaryContainer = onSecondaryContainer, tertiary = tertiary, onTertiary = onTertiary,
    background = background, onBackground = onBackground, surface = surface, onSurface = onSurface,
    onSurfaceVariant = onSurfaceVariant, surfaceTint = surfaceTint, inverseSurface = inverseSurface,
    inverseOnSurface = inverseOnSurface, outline = border
)

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    overflow: androidx.compose.ui.text.style.TextOverflow = androidx.compose.ui.text.style.TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE
) = androidx.compose.material3.Text(text = text, modifier = modifier, color = color, style = style, overflow = overflow, maxLines = maxLines)

@Composable
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    androidx.compose.material3.Button(onClick = onClick, modifier = modifier, content = content)

/** The scope of [TabRow]'s tabs. */
interface TabRowScope

/**
 * TabRow lays the tabs out in a plain Row and does not use selectedTabIndex, so no indicator is
 * drawn, unlike the TV library's TabRow, which draws one for the selected tab.
 */
private object TabRowScopeInstance : TabRowScope

/** The tabs in a row; the selected one is shown by its tab's colours. */
@Composable
fun TabRow(selectedTabIndex: Int, modifier: Modifier = Modifier, tabs: @Composable TabRowScope.() -> Unit) =
    androidx.compose.foundation.layout.Row(modifier) { TabRowScopeInstance.tabs() }

/** A tab: [onFocus] runs when it gains focus, [onClick] on OK or a click. */
@Composable
fun TabRowScope.Tab(
    selected: Boolean,
    onFocus: () -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit
) = androidx.compose.material3.Surface(
    onClick = onClick,
    modifier = modifier.onFocusChanged { if (it.isFocused) onFocus() },
    shape = androidx.compose.foundation.shape.RoundedCornerShape(50),
    color = if (selected) MaterialTheme.colorScheme.onSurface else Color.Transparent,
    contentColor = if (selected) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.onSurface
) {
    androidx.compose.foundation.layout.Row(
        Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        content = content
    )
}

/** A surface; its content is laid out in a box. */
@Composable
fun Surface(modifier: Modifier = Modifier, content: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit) =
    androidx.compose.material3.Surface(modifier = modifier) { androidx.compose.foundation.layout.Box(content = content) }

/** A surface that OK or a click activates; focus shows it in the primary colour. */
@Composable
fun Surface(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit) {
    var focused by androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    androidx.compose.material3.Surface(
        onClick = onClick,
        modifier = modifier.onFocusChanged { focused = it.isFocused },
        color = if (focused) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface,
        contentColor = if (focused) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface
    ) { androidx.compose.foundation.layout.Box(content = content) }
}

/** A card that OK or a click activates; focus gives it a border in the primary colour. */
@Composable
fun Card(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
    val focused = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val border = androidx.compose.foundation.BorderStroke(2.dp, if (focused.value) MaterialTheme.colorScheme.primary else Color.Transparent)
    // Focus only adds the 2 dp primary border here; the TV library's Card also scales up when
    // focused.
    androidx.compose.material3.Card(onClick, modifier.onFocusChanged { focused.value = it.isFocused }, border = border, content = content)
}

@Composable
fun Icon(
    imageVector: androidx.compose.ui.graphics.vector.ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current
) = androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint)
