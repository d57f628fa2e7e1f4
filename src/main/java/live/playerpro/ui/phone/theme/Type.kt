/*
 * Builds the app's Material 3 text styles by copying each library default style and swapping in
 * one custom font family of four weighted resources. Only bodyLarge also changes weight, size,
 * line height and letter spacing. The display styles are not passed, so they keep the default
 * family.
 */
package live.playerpro.ui.phone.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import live.playerpro.R

/**
 * Each resource is tagged with the weight that selects it, so a style asking for FontWeight.Bold
 * draws with the bold file. This must stay above Typography because top-level properties
 * initialize in declaration order.
 */
private val fontFamily: FontFamily = FontFamily(
    Font(
        resId = R.font.rhizome_light,
        weight = FontWeight.Light
    ),
    Font(
        resId = R.font.rhizome_regular,
        weight = FontWeight.Normal
    ),
    Font(
        resId = R.font.rhizome_bold,
        weight = FontWeight.Bold
    ),
    Font(
        resId = R.font.rhizome_medium,
        weight = FontWeight.Medium
    )
)

/**
 * These are the baseline styles; every slot below keeps their sizes and spacing except where copy
 * overrides them.
 */
private val defaultTypography = Typography()

/**
 * Example: bodyLarge renders at 15sp with a 22sp line height and 0.5sp letter spacing, using the
 * regular-weight resource because its weight is Normal.
 */
val Typography = Typography(
    headlineLarge = defaultTypography.headlineLarge.copy(fontFamily = fontFamily),
    headlineMedium = defaultTypography.headlineMedium.copy(fontFamily = fontFamily),
    headlineSmall = defaultTypography.headlineSmall.copy(fontFamily = fontFamily),
    titleLarge = defaultTypography.titleLarge.copy(fontFamily = fontFamily),
    titleMedium = defaultTypography.titleMedium.copy(fontFamily = fontFamily),
    titleSmall = defaultTypography.titleSmall.copy(fontFamily = fontFamily),
    bodyLarge = defaultTypography.bodyLarge.copy(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 15.sp,
        lineHeight = 22.sp,
        letterSpacing = 0.5.sp
    ),
    bodyMedium = defaultTypography.bodyMedium.copy(fontFamily = fontFamily),
    bodySmall = defaultTypography.bodySmall.copy(fontFamily = fontFamily),
    labelLarge = defaultTypography.labelLarge.copy(fontFamily = fontFamily),
    labelMedium = defaultTypography.labelMedium.copy(fontFamily = fontFamily),
    labelSmall = defaultTypography.labelSmall.copy(fontFamily = fontFamily)
)
