/*
 * Builds a turquoise light and dark pair of Material 3 color schemes from turquoise-prefixed
 * constants in the parent theme package. Both use black for content on the secondary color. Each
 * scheme sets surfaceContainer to its surface color and leaves surfaceContainerHigh,
 * surfaceContainerLow and onPrimary to library defaults. The light scheme draws its containers
 * from dedicated container constants.
 */
package live.playerpro.ui.phone.theme.themes

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import live.playerpro.ui.phone.theme.*

val TurquoiseColorScheme = lightColorScheme(
    primary = turquoiseColorPrimary,
    primaryContainer = turquoiseColorPrimaryContainer,
    onPrimaryContainer = turquoiseColorOnPrimaryContainer,
    secondary = turquoiseColorAccent,
    onSecondary = Color.Black,
    secondaryContainer = turquoiseColorSecondaryContainer,
    onSecondaryContainer = turquoiseColorOnSecondaryContainer,
    tertiary = turquoiseColorPrimaryDark,
    background = turquoiseColorBackground,
    onBackground = turquoiseColorText,
    surface = turquoiseColorSurface,
    onSurface = turquoiseColorText,
    surfaceVariant = Color(0xFFCDEEEA),
    onSurfaceVariant = turquoiseColorTextLight,
    surfaceContainer = turquoiseColorSurface
)

/**
 * In the dark variant the containers have no constants of their own. primaryContainer copies
 * primary and secondaryContainer copies the accent, with turquoiseColorTextDark drawn on both.
 * Editing either base color shifts the matching container too. surfaceVariant is an inline
 * literal, not one of the shared constants.
 */
val TurquoiseDarkColorScheme = darkColorScheme(
    primary = turquoiseColorPrimary,
    primaryContainer = turquoiseColorPrimary,
    onPrimaryContainer = turquoiseColorTextDark,
    secondary = turquoiseColorAccent,
    onSecondary = Color.Black,
    secondaryContainer = turquoiseColorAccent,
    onSecondaryContainer = turquoiseColorTextDark,
    tertiary = turquoiseColorPrimaryDark,
    background = turquoiseColorBackgroundDark,
    onBackground = turquoiseColorTextDark,
    surface = turquoiseColorSurfaceDark,
    onSurface = turquoiseColorTextDark,
    surfaceVariant = Color(0xFF234C47),
    onSurfaceVariant = turquoiseColorTextDarkLight,
    surfaceContainer = turquoiseColorSurfaceDark
)
