package live.playerpro.ui.tv.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.LocalContentColor
import androidx.tv.material3.LocalTextStyle
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.darkColorScheme

/**
 * The TV interface is always dark. Roles not given keep the library's dark defaults.
 */
val DarkColorScheme = darkColorScheme(
    primary = colorPrimary,
    onPrimary = colorBackgroundDark,
    primaryContainer = colorPrimaryContainerDark,
    onPrimaryContainer = onPrimaryContainerDark,
    inversePrimary = colorInversePrimary,
    secondary = colorAccent,
    onSecondary = Color.White,
    secondaryContainer = colorPrimaryContainerDark,
    onSecondaryContainer = onPrimaryContainerDark,
    tertiary = colorPrimaryDark,
    onTertiary = Color.Gray,
    background = colorBackgroundDark,
    onBackground = colorTextDark,
    surface = colorSurfaceDark,
    onSurface = colorTextDark,
    onSurfaceVariant = colorTextDarkLight,
    surfaceTint = colorPrimary,
    inverseSurface = colorInverseSurfaceDark,
    inverseOnSurface = colorInverseOnSurfaceDark,
    border = colorPrimary
)

/**
 * Wraps content in the TV dark theme.
 */
@Composable
fun TvTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = DarkColorScheme, typography = customTypography) {
        // Text with no explicit style falls back to bodyMedium from customTypography, and the
        // content colour comes from DarkColorScheme's onSurface.
        CompositionLocalProvider(
            LocalTextStyle provides customTypography.bodyMedium,
            LocalContentColor provides DarkColorScheme.onSurface,
            content = content
        )
    }
}
