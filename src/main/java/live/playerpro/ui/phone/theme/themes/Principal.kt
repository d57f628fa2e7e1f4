/*
 * Builds the app's default pair of Material 3 color schemes, one dark and one light, by assigning
 * color constants from the parent theme package to color roles. Any role not passed here keeps the
 * library's built-in default value. The two schemes override different sets of roles. The dark one
 * sets onPrimary, onTertiary and surfaceVariant differently from the light one, so the two can
 * diverge in those slots.
 */
package live.playerpro.ui.phone.theme.themes

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import live.playerpro.ui.phone.theme.*

val DarkColorScheme = darkColorScheme(
    primary = colorPrimary,
    onPrimary = Color.White,
    primaryContainer = colorPrimaryContainerDark,
    onPrimaryContainer = colorOnPrimaryContainerDark,
    secondary = colorAccent,
    onSecondary = Color.White,
    secondaryContainer = colorSecondaryContainerDark,
    onSecondaryContainer = colorOnSecondaryContainerDark,
    tertiary = colorPrimaryDark,
    onTertiary = Color.Gray,
    background = colorBackgroundDark,
    onBackground = colorTextDark,
    surface = colorSurfaceDark,
    onSurface = colorTextDark,
    onSurfaceVariant = colorTextDarkLight,
    surfaceContainer = colorSurfaceDark,
    surfaceContainerHigh = colorSurfaceHighDark,
    surfaceContainerLow = colorSurfaceLowDark
)

/**
 * Unlike the dark scheme, this one leaves onPrimary and onTertiary at library defaults and gives
 * surfaceVariant an inline literal instead of a shared constant. surfaceContainer reuses the
 * surface color, so base containers match plain surfaces while the High and Low levels use their
 * own constants.
 */
val LightColorScheme = lightColorScheme(
    primary = colorPrimary,
    primaryContainer = colorPrimaryContainer,
    onPrimaryContainer = colorOnPrimaryContainer,
    secondary = colorAccent,
    onSecondary = Color.White,
    secondaryContainer = colorSecondaryContainer,
    onSecondaryContainer = colorOnSecondaryContainer,
    tertiary = colorPrimaryDark,
    background = colorBackground,
    onBackground = colorText,
    surface = colorSurface,
    onSurface = colorText,
    surfaceVariant = Color(0xFFE0D1C1),
    onSurfaceVariant = colorTextLight,
    surfaceContainer = colorSurface,
    surfaceContainerHigh = colorSurfaceHigh,
    surfaceContainerLow = colorSurfaceLow
)
