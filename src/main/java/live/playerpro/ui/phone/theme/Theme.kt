package live.playerpro.ui.phone.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import live.playerpro.ui.phone.theme.themes.*

/**
 * The palettes in the order of the theme colour setting: light and dark scheme of each.
 */
private val palettes = listOf(
    LightColorScheme to DarkColorScheme,
    RedColorScheme to RedDarkColorScheme,
    BlueColorScheme to BlueDarkColorScheme,
    YellowColorScheme to YellowDarkColorScheme,
    OrangeColorScheme to OrangeDarkColorScheme,
    PinkColorScheme to PinkDarkColorScheme,
    PurpleColorScheme to PurpleDarkColorScheme,
    CyanColorScheme to CyanDarkColorScheme,
    TurquoiseColorScheme to TurquoiseDarkColorScheme,
    GreenColorScheme to GreenDarkColorScheme
)

/**
 * [theme] is the appearance setting (0 follows the system, 1 light, 2 dark); [color] the index of
 * the palette, the first one when out of range.
 */
@Composable
fun PLProComposeTheme(theme: Int, color: Int, content: @Composable () -> Unit) {
    val dark = when (theme) {
        1 -> false
        2 -> true
        else -> isSystemInDarkTheme()
    }
    val (light, darkScheme) = palettes.getOrElse(color) { palettes[0] }
    MaterialTheme(colorScheme = if (dark) darkScheme else light, typography = Typography, content = content)
}
