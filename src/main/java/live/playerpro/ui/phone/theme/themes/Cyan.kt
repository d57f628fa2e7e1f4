/*
 * Defines the light and dark Material 3 color schemes for the cyan palette from shared theme
 * constants. Both schemes use the accent as secondary and the dark primary shade as tertiary, with
 * black text on the accent. Roles not passed keep the library defaults for that mode.
 */
package live.playerpro.ui.phone.theme.themes

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import live.playerpro.ui.phone.theme.*

val CyanColorScheme = lightColorScheme(
    primary = cyanColorPrimary,
    primaryContainer = cyanColorPrimaryContainer,
    onPrimaryContainer = cyanColorOnPrimaryContainer,
    secondary = cyanColorAccent,
    onSecondary = Color.Black,
    secondaryContainer = cyanColorSecondaryContainer,
    onSecondaryContainer = cyanColorOnSecondaryContainer,
    tertiary = cyanColorPrimaryDark,
    background = cyanColorBackground,
    onBackground = cyanColorText,
    surface = cyanColorSurface,
    onSurface = cyanColorText,
    surfaceVariant = Color(0xFFD1EFF1),
    onSurfaceVariant = cyanColorTextLight,
    surfaceContainer = cyanColorSurface
)

/**
 * Here primaryContainer and secondaryContainer reuse primary and accent rather than separate
 * container constants, and the dark text color is drawn on them. surfaceContainer repeats surface,
 * and surfaceVariant is a literal color.
 */
val CyanDarkColorScheme = darkColorScheme(
    primary = cyanColorPrimary,
    primaryContainer = cyanColorPrimary,
    onPrimaryContainer = cyanColorTextDark,
    secondary = cyanColorAccent,
    onSecondary = Color.Black,
    secondaryContainer = cyanColorAccent,
    onSecondaryContainer = cyanColorTextDark,
    tertiary = cyanColorPrimaryDark,
    background = cyanColorBackgroundDark,
    onBackground = cyanColorTextDark,
    surface = cyanColorSurfaceDark,
    onSurface = cyanColorTextDark,
    surfaceVariant = Color(0xFF1C4A4A),
    onSurfaceVariant = cyanColorTextDarkLight,
    surfaceContainer = cyanColorSurfaceDark
)
