/*
 * Builds a yellow light and dark pair of Material 3 color schemes from yellow-prefixed constants
 * in the parent theme package. Both use black for content on the secondary color. In each scheme
 * surfaceContainer equals surface, and unlisted roles such as onPrimary and the High and Low
 * container levels keep library defaults. The light scheme's surfaceVariant is an inline literal.
 */
package live.playerpro.ui.phone.theme.themes

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import live.playerpro.ui.phone.theme.*

val YellowColorScheme = lightColorScheme(
    primary = yellowColorPrimary,
    primaryContainer = yellowColorPrimaryContainer,
    onPrimaryContainer = yellowColorOnPrimaryContainer,
    secondary = yellowColorAccent,
    onSecondary = Color.Black,
    secondaryContainer = yellowColorSecondaryContainer,
    onSecondaryContainer = yellowColorOnSecondaryContainer,
    tertiary = yellowColorPrimaryDark,
    background = yellowColorBackground,
    onBackground = yellowColorText,
    surface = yellowColorSurface,
    onSurface = yellowColorText,
    surfaceVariant = Color(0xFFFFF5D1),
    onSurfaceVariant = yellowColorTextLight,
    surfaceContainer = yellowColorSurface
)

/**
 * The dark variant maps primaryContainer to the primary color and secondaryContainer to the
 * accent, and puts yellowColorTextDark on both. These containers therefore follow any edit to
 * yellowColorPrimary or yellowColorAccent. surfaceVariant is an inline literal, so it does not
 * come from the shared constants.
 */
val YellowDarkColorScheme = darkColorScheme(
    primary = yellowColorPrimary,
    primaryContainer = yellowColorPrimary,
    onPrimaryContainer = yellowColorTextDark,
    secondary = yellowColorAccent,
    onSecondary = Color.Black,
    secondaryContainer = yellowColorAccent,
    onSecondaryContainer = yellowColorTextDark,
    tertiary = yellowColorPrimaryDark,
    background = yellowColorBackgroundDark,
    onBackground = yellowColorTextDark,
    surface = yellowColorSurfaceDark,
    onSurface = yellowColorTextDark,
    surfaceVariant = Color(0xFF4B4124),
    onSurfaceVariant = yellowColorTextDarkLight,
    surfaceContainer = yellowColorSurfaceDark
)
