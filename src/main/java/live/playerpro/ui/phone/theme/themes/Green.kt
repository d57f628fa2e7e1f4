/*
 * Defines the light and dark Material 3 color schemes for the green palette, built from shared
 * theme constants. In both modes secondary is the accent with black text on it, and tertiary is
 * the dark primary shade. Roles not passed fall back to the defaults of the scheme builder used.
 */
package live.playerpro.ui.phone.theme.themes

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import live.playerpro.ui.phone.theme.*

val GreenColorScheme = lightColorScheme(
    primary = greenColorPrimary,
    primaryContainer = greenColorPrimaryContainer,
    onPrimaryContainer = greenColorOnPrimaryContainer,
    secondary = greenColorAccent,
    onSecondary = Color.Black,
    secondaryContainer = greenColorSecondaryContainer,
    onSecondaryContainer = greenColorOnSecondaryContainer,
    tertiary = greenColorPrimaryDark,
    background = greenColorBackground,
    onBackground = greenColorText,
    surface = greenColorSurface,
    onSurface = greenColorText,
    surfaceVariant = Color(0xFFD0E8C9),
    onSurfaceVariant = greenColorTextLight,
    surfaceContainer = greenColorSurface
)

/**
 * Both container roles reuse primary and accent instead of the separate container constants used
 * in light mode, so the dark text color is drawn on them. surfaceContainer equals surface, and
 * surfaceVariant is a literal color.
 */
val GreenDarkColorScheme = darkColorScheme(
    primary = greenColorPrimary,
    primaryContainer = greenColorPrimary,
    onPrimaryContainer = greenColorTextDark,
    secondary = greenColorAccent,
    onSecondary = Color.Black,
    secondaryContainer = greenColorAccent,
    onSecondaryContainer = greenColorTextDark,
    tertiary = greenColorPrimaryDark,
    background = greenColorBackgroundDark,
    onBackground = greenColorTextDark,
    surface = greenColorSurfaceDark,
    onSurface = greenColorTextDark,
    surfaceVariant = Color(0xFF2D522D),
    onSurfaceVariant = greenColorTextDarkLight,
    surfaceContainer = greenColorSurfaceDark
)
