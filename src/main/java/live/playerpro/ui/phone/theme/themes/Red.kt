/*
 * Builds a red light and dark pair of Material 3 color schemes from red-prefixed constants in the
 * parent theme package. Both use white for content on the secondary color. surfaceContainer
 * matches surface in each scheme. Roles not listed, such as onPrimary and the High and Low
 * container levels, fall back to library defaults.
 */
package live.playerpro.ui.phone.theme.themes

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import live.playerpro.ui.phone.theme.*

val RedColorScheme = lightColorScheme(
    primary = redColorPrimary,
    primaryContainer = redColorPrimaryContainer,
    onPrimaryContainer = redColorOnPrimaryContainer,
    secondary = redColorAccent,
    onSecondary = Color.White,
    secondaryContainer = redColorSecondaryContainer,
    onSecondaryContainer = redColorOnSecondaryContainer,
    tertiary = redColorPrimaryDark,
    background = redColorBackground,
    onBackground = redColorText,
    surface = redColorSurface,
    onSurface = redColorText,
    surfaceVariant = Color(0xFFF1CFCF),
    onSurfaceVariant = redColorTextLight,
    surfaceContainer = redColorSurface
)

/**
 * primaryContainer and secondaryContainer reuse the primary and accent colors in dark mode, and
 * the dark text color sits on both. A change to redColorPrimary or redColorAccent therefore moves
 * these container colors as well. surfaceVariant is an inline literal kept apart from the shared
 * constants.
 */
val RedDarkColorScheme = darkColorScheme(
    primary = redColorPrimary,
    primaryContainer = redColorPrimary,
    onPrimaryContainer = redColorTextDark,
    secondary = redColorAccent,
    onSecondary = Color.White,
    secondaryContainer = redColorAccent,
    onSecondaryContainer = redColorTextDark,
    tertiary = redColorPrimaryDark,
    background = redColorBackgroundDark,
    onBackground = redColorTextDark,
    surface = redColorSurfaceDark,
    onSurface = redColorTextDark,
    surfaceVariant = Color(0xFF3A2B2B),
    onSurfaceVariant = redColorTextDarkLight,
    surfaceContainer = redColorSurfaceDark
)
