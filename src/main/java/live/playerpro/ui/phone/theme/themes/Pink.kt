/*
 * Defines the light and dark Material 3 color schemes for the pink palette from shared theme
 * constants. In both modes the accent serves as secondary with black text on it, and the dark
 * primary shade serves as tertiary. Roles not passed keep the defaults of the respective builder.
 */
package live.playerpro.ui.phone.theme.themes

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import live.playerpro.ui.phone.theme.*

val PinkColorScheme = lightColorScheme(
    primary = pinkColorPrimary,
    primaryContainer = pinkColorPrimaryContainer,
    onPrimaryContainer = pinkColorOnPrimaryContainer,
    secondary = pinkColorAccent,
    onSecondary = Color.Black,
    secondaryContainer = pinkColorSecondaryContainer,
    onSecondaryContainer = pinkColorOnSecondaryContainer,
    tertiary = pinkColorPrimaryDark,
    background = pinkColorBackground,
    onBackground = pinkColorText,
    surface = pinkColorSurface,
    onSurface = pinkColorText,
    surfaceVariant = Color(0xFFF5D6E6),
    onSurfaceVariant = pinkColorTextLight,
    surfaceContainer = pinkColorSurface
)

/**
 * In dark mode the container roles reuse primary and accent themselves and carry the dark text
 * color. surfaceContainer matches surface, and surfaceVariant is a literal color rather than a
 * constant.
 */
val PinkDarkColorScheme = darkColorScheme(
    primary = pinkColorPrimary,
    primaryContainer = pinkColorPrimary,
    onPrimaryContainer = pinkColorTextDark,
    secondary = pinkColorAccent,
    onSecondary = Color.Black,
    secondaryContainer = pinkColorAccent,
    onSecondaryContainer = pinkColorTextDark,
    tertiary = pinkColorPrimaryDark,
    background = pinkColorBackgroundDark,
    onBackground = pinkColorTextDark,
    surface = pinkColorSurfaceDark,
    onSurface = pinkColorTextDark,
    surfaceVariant = Color(0xFF523044),
    onSurfaceVariant = pinkColorTextDarkLight,
    surfaceContainer = pinkColorSurfaceDark
)
