/*
 * Defines the light and dark Material 3 color schemes for the blue palette from shared constants
 * in the theme package. Both schemes map secondary to the accent and tertiary to the dark primary
 * shade, and draw white text on the accent. Roles not passed keep the defaults of lightColorScheme
 * or darkColorScheme.
 */
package live.playerpro.ui.phone.theme.themes

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import live.playerpro.ui.phone.theme.*

val BlueColorScheme = lightColorScheme(
    primary = blueColorPrimary,
    primaryContainer = blueColorPrimaryContainer,
    onPrimaryContainer = blueColorOnPrimaryContainer,
    secondary = blueColorAccent,
    onSecondary = Color.White,
    secondaryContainer = blueColorSecondaryContainer,
    onSecondaryContainer = blueColorOnSecondaryContainer,
    tertiary = blueColorPrimaryDark,
    background = blueColorBackground,
    onBackground = blueColorText,
    surface = blueColorSurface,
    onSurface = blueColorText,
    surfaceVariant = Color(0xFFC5CAE9),
    onSurfaceVariant = blueColorTextLight,
    surfaceContainer = blueColorSurface
)

/**
 * Unlike the light scheme, the containers reuse primary and accent themselves, with the dark text
 * color drawn on them. surfaceContainer matches surface, and surfaceVariant is again a literal
 * color.
 */
val BlueDarkColorScheme = darkColorScheme(
    primary = blueColorPrimary,
    primaryContainer = blueColorPrimary,
    onPrimaryContainer = blueColorTextDark,
    secondary = blueColorAccent,
    onSecondary = Color.White,
    secondaryContainer = blueColorAccent,
    onSecondaryContainer = blueColorTextDark,
    tertiary = blueColorPrimaryDark,
    background = blueColorBackgroundDark,
    onBackground = blueColorTextDark,
    surface = blueColorSurfaceDark,
    onSurface = blueColorTextDark,
    surfaceVariant = Color(0xFF2C3E50),
    onSurfaceVariant = blueColorTextDarkLight,
    surfaceContainer = blueColorSurfaceDark
)
