/*
 * Defines the light and dark Material 3 color schemes for the orange palette from shared theme
 * constants. The two modes share primary, the accent as secondary with black text on it, and the
 * dark primary shade as tertiary. They differ in backgrounds, surfaces, text colors and
 * containers. Omitted roles keep library defaults.
 */
package live.playerpro.ui.phone.theme.themes

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import live.playerpro.ui.phone.theme.*

val OrangeColorScheme = lightColorScheme(
    primary = orangeColorPrimary,
    primaryContainer = orangeColorPrimaryContainer,
    onPrimaryContainer = orangeColorOnPrimaryContainer,
    secondary = orangeColorAccent,
    onSecondary = Color.Black,
    secondaryContainer = orangeColorSecondaryContainer,
    onSecondaryContainer = orangeColorOnSecondaryContainer,
    tertiary = orangeColorPrimaryDark,
    background = orangeColorBackground,
    onBackground = orangeColorText,
    surface = orangeColorSurface,
    onSurface = orangeColorText,
    surfaceVariant = Color(0xFFFFE6D5),
    onSurfaceVariant = orangeColorTextLight,
    surfaceContainer = orangeColorSurface
)

/**
 * The containers here reuse primary and accent directly, with the dark text color on them, rather
 * than the light scheme's container constants. surfaceContainer repeats surface, and
 * surfaceVariant is a literal color.
 */
val OrangeDarkColorScheme = darkColorScheme(
    primary = orangeColorPrimary,
    primaryContainer = orangeColorPrimary,
    onPrimaryContainer = orangeColorTextDark,
    secondary = orangeColorAccent,
    onSecondary = Color.Black,
    secondaryContainer = orangeColorAccent,
    onSecondaryContainer = orangeColorTextDark,
    tertiary = orangeColorPrimaryDark,
    background = orangeColorBackgroundDark,
    onBackground = orangeColorTextDark,
    surface = orangeColorSurfaceDark,
    onSurface = orangeColorTextDark,
    surfaceVariant = Color(0xFF4E3624),
    onSurfaceVariant = orangeColorTextDarkLight,
    surfaceContainer = orangeColorSurfaceDark
)
