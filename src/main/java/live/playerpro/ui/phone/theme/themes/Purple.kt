/*
 * Builds a purple light and dark pair of Material 3 color schemes from purple-prefixed constants
 * in the parent theme package. Both use black for content drawn on the secondary color. Each
 * scheme sets only surfaceContainer among the container levels, so surfaceContainerHigh,
 * surfaceContainerLow and onPrimary keep library defaults. The light scheme's surfaceVariant is an
 * inline literal, not a shared constant.
 */
package live.playerpro.ui.phone.theme.themes

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import live.playerpro.ui.phone.theme.*

val PurpleColorScheme = lightColorScheme(
    primary = purpleColorPrimary,
    primaryContainer = purpleColorPrimaryContainer,
    onPrimaryContainer = purpleColorOnPrimaryContainer,
    secondary = purpleColorAccent,
    onSecondary = Color.Black,
    secondaryContainer = purpleColorSecondaryContainer,
    onSecondaryContainer = purpleColorOnSecondaryContainer,
    tertiary = purpleColorPrimaryDark,
    background = purpleColorBackground,
    onBackground = purpleColorText,
    surface = purpleColorSurface,
    onSurface = purpleColorText,
    surfaceVariant = Color(0xFFE9D4F2),
    onSurfaceVariant = purpleColorTextLight,
    surfaceContainer = purpleColorSurface
)

/**
 * The dark variant has no dedicated container colors. primaryContainer reuses primary and
 * secondaryContainer reuses the accent, and both are paired with the dark text color. Editing
 * purpleColorPrimary or purpleColorAccent therefore changes these containers too.
 */
val PurpleDarkColorScheme = darkColorScheme(
    primary = purpleColorPrimary,
    primaryContainer = purpleColorPrimary,
    onPrimaryContainer = purpleColorTextDark,
    secondary = purpleColorAccent,
    onSecondary = Color.Black,
    secondaryContainer = purpleColorAccent,
    onSecondaryContainer = purpleColorTextDark,
    tertiary = purpleColorPrimaryDark,
    background = purpleColorBackgroundDark,
    onBackground = purpleColorTextDark,
    surface = purpleColorSurfaceDark,
    onSurface = purpleColorTextDark,
    surfaceVariant = Color(0xFF3E2D4D),
    onSurfaceVariant = purpleColorTextDarkLight,
    surfaceContainer = purpleColorSurfaceDark
)
