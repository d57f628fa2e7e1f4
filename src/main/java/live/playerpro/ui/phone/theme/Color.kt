package live.playerpro.ui.phone.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils

/**
 * Holds the app's fixed color palettes: a default set plus red, blue, yellow, orange, pink,
 * purple, cyan, turquoise and green sets, each with the same role names for light and dark mode.
 * Each value is a Compose Color, not an Android ARGB int. It has to be converted, as
 * lightenColor does, before it goes to an API that takes ints. Derived values follow the
 * values they are derived from.
 */

// Literals are written as 0xAARRGGBB with alpha FF, so every entry here is fully opaque.
val colorPrimary = Color(0xFFBADE38)
val colorPrimaryDark = Color(0xFF1F6180)
val colorAccent = Color(0xFFA9DE37)
val colorBackground = Color(0xFFF8F3ED)
val colorSurface = Color(0xFFF3EDE5)
val colorSurfaceLow = Color(0xFFEBE4DA)
val colorSurfaceHigh = Color(0xFFF7F1E9)
// This is the same literal as colorPrimary, repeated rather than referenced. Changing
// colorPrimary leaves this value as it is.
val colorPrimaryContainer = Color(0xFFBADE38)
val colorSecondaryContainer = Color(0xFF43520D)
val colorOnSecondaryContainer = Color(0xFFDED8EC)
// This value is derived, so this line must stay below the colorPrimary assignment. Java
// will not compile a read of a blank static final before it is assigned. For 0xFFBADE38,
// each channel becomes about 0.3 × c + 0.7 × 255: 186 gives 234, 222 gives 245 and 56
// gives 195, so the result is about 0xFFEAF5C3.
val colorOnPrimaryContainer = lightenColor(colorPrimary)
val colorText = Color(0xFF000000)
val colorTextLight = Color(0xFF696969)
val colorBackgroundDark = Color(0xFF121A21)
val colorSurfaceDark = Color(0xFF172129)
val colorPrimaryContainerDark = Color(0xFFBADE38)
// In dark mode the on-primary-container color is plain white given as a literal. It is not
// derived from the primary color the way the light-mode value is.
val colorOnPrimaryContainerDark = Color(0xFFFFFFFF)
val colorSecondaryContainerDark = Color(0xFF43520D)
val colorOnSecondaryContainerDark = Color(0xFFDED8EC)
val colorSurfaceLowDark = Color(0xFF1C1C22)
val colorSurfaceHighDark = Color(0xFF26262E)
val colorTextDark = Color(0xFFAEB1C0)
val colorTextDarkLight = Color(0xFF6F727E)

// Each named palette below sets the same fifteen roles in the same order. In every
// palette, PrimaryContainer repeats the PrimaryDark hex, Text is opaque black, and
// TextDark and TextDarkLight are the default palette's two grays. All of these are copied
// literals. Editing one palette or the default does not carry over to the others.
val redColorPrimary = Color(0xFFEF5350)
val redColorPrimaryDark = Color(0xFFC62828)
val redColorAccent = Color(0xFF13DFFF)
val redColorBackground = Color(0xFFFFF6F8)
val redColorSurface = Color(0xFFFDD5D9)
val redColorPrimaryContainer = Color(0xFFC62828)
val redColorSecondaryContainer = Color(0xFF0CB6D0)
val redColorOnSecondaryContainer = Color(0xFFFFEBEE)
// This is derived from redColorPrimary, so it must follow that assignment, as in every
// palette below. From 0xFFEF5350 the channels 239, 83 and 80 become about 250, 203 and
// 202, giving roughly 0xFFFACBCA.
val redColorOnPrimaryContainer = lightenColor(redColorPrimary)
val redColorText = Color(0xFF000000)
val redColorTextLight = Color(0xFF6D4C41)
val redColorBackgroundDark = Color(0xFF110101)
val redColorSurfaceDark = Color(0xFF4C0C0C)
// These are the same two grays as colorTextDark and colorTextDarkLight, so dark-mode text
// looks the same whichever palette is active.
val redColorTextDark = Color(0xFFAEB1C0)
val redColorTextDarkLight = Color(0xFF6F727E)

val blueColorPrimary = Color(0xFF0D47A1)
val blueColorPrimaryDark = Color(0xFF002171)
val blueColorAccent = Color(0xFFFFC107)
val blueColorBackground = Color(0xFFFAFCFF)
val blueColorSurface = Color(0xFFD7E3F3)
val blueColorPrimaryContainer = Color(0xFF002171)
val blueColorSecondaryContainer = Color(0xFFFFA000)
val blueColorOnSecondaryContainer = Color(0xFFF0F8FF)
// Dark primaries gain the most from the blend toward white. From 0xFF0D47A1 the channels
// 13, 71 and 161 become about 182, 199 and 226, giving roughly 0xFFB6C7E2.
val blueColorOnPrimaryContainer = lightenColor(blueColorPrimary)
val blueColorText = Color(0xFF000000)
val blueColorTextLight = Color(0xFF1E3A5F)
val blueColorBackgroundDark = Color(0xFF0D1117)
val blueColorSurfaceDark = Color(0xFF1E2A38)
val blueColorTextDark = Color(0xFFAEB1C0)
val blueColorTextDarkLight = Color(0xFF6F727E)

val yellowColorPrimary = Color(0xFFFFC107)
val yellowColorPrimaryDark = Color(0xFFFFA000)
val yellowColorAccent = Color(0xFF0097A7)
val yellowColorBackground = Color(0xFFFFFEF7)
val yellowColorSurface = Color(0xFFFFF3CD)
val yellowColorPrimaryContainer = Color(0xFFFFA000)
val yellowColorSecondaryContainer = Color(0xFF00838F)
val yellowColorOnSecondaryContainer = Color(0xFFFFFDE7)
// Yellow's primary is already light, so the derived color sits close to white. From
// 0xFFFFC107 the channels 255, 193 and 7 become about 255, 236 and 180, giving roughly
// 0xFFFFECB4.
val yellowColorOnPrimaryContainer = lightenColor(yellowColorPrimary)
val yellowColorText = Color(0xFF000000)
val yellowColorTextLight = Color(0xFF5C5100)
val yellowColorBackgroundDark = Color(0xFF1B1A12)
val yellowColorSurfaceDark = Color(0xFF3A3218)
val yellowColorTextDark = Color(0xFFAEB1C0)
val yellowColorTextDarkLight = Color(0xFF6F727E)

val orangeColorPrimary = Color(0xFFFF7043)
val orangeColorPrimaryDark = Color(0xFFE64A19)
val orangeColorAccent = Color(0xFF00BFA5)
val orangeColorBackground = Color(0xFFFFFBF8)
val orangeColorSurface = Color(0xFFFFE0B2)
val orangeColorPrimaryContainer = Color(0xFFE64A19)
val orangeColorSecondaryContainer = Color(0xFF00897B)
val orangeColorOnSecondaryContainer = Color(0xFFFFF3E0)
val orangeColorOnPrimaryContainer = lightenColor(orangeColorPrimary)
val orangeColorText = Color(0xFF000000)
val orangeColorTextLight = Color(0xFF5D4037)
val orangeColorBackgroundDark = Color(0xFF1B120D)
val orangeColorSurfaceDark = Color(0xFF3B2315)
val orangeColorTextDark = Color(0xFFAEB1C0)
val orangeColorTextDarkLight = Color(0xFF6F727E)

val pinkColorPrimary = Color(0xFFD81B60)
val pinkColorPrimaryDark = Color(0xFF880E4F)
val pinkColorAccent = Color(0xFF64FFDA)
val pinkColorBackground = Color(0xFFFFF7FA)
val pinkColorSurface = Color(0xFFF8D3E3)
val pinkColorPrimaryContainer = Color(0xFF880E4F)
val pinkColorSecondaryContainer = Color(0xFF1DE9B6)
val pinkColorOnSecondaryContainer = Color(0xFFFFEBF0)
val pinkColorOnPrimaryContainer = lightenColor(pinkColorPrimary)
val pinkColorText = Color(0xFF000000)
val pinkColorTextLight = Color(0xFF4E342E)
val pinkColorBackgroundDark = Color(0xFF1A0C13)
val pinkColorSurfaceDark = Color(0xFF3D1C2B)
val pinkColorTextDark = Color(0xFFAEB1C0)
val pinkColorTextDarkLight = Color(0xFF6F727E)

val purpleColorPrimary = Color(0xFF8E24AA)
val purpleColorPrimaryDark = Color(0xFF4A0072)
val purpleColorAccent = Color(0xFFFFEA00)
val purpleColorBackground = Color(0xFFFBF7FF)
val purpleColorSurface = Color(0xFFE4D2F3)
val purpleColorPrimaryContainer = Color(0xFF4A0072)
val purpleColorSecondaryContainer = Color(0xFFFFC400)
val purpleColorOnSecondaryContainer = Color(0xFFF7ECFF)
val purpleColorOnPrimaryContainer = lightenColor(purpleColorPrimary)
val purpleColorText = Color(0xFF000000)
val purpleColorTextLight = Color(0xFF452C63)
val purpleColorBackgroundDark = Color(0xFF140C1A)
val purpleColorSurfaceDark = Color(0xFF2D1B38)
val purpleColorTextDark = Color(0xFFAEB1C0)
val purpleColorTextDarkLight = Color(0xFF6F727E)

val cyanColorPrimary = Color(0xFF00ACC1)
val cyanColorPrimaryDark = Color(0xFF006064)
val cyanColorAccent = Color(0xFFFFA000)
val cyanColorBackground = Color(0xFFF2FCFD)
val cyanColorSurface = Color(0xFFC8E7EA)
val cyanColorPrimaryContainer = Color(0xFF006064)
val cyanColorSecondaryContainer = Color(0xFFFFC107)
val cyanColorOnSecondaryContainer = Color(0xFFE0FFFF)
val cyanColorOnPrimaryContainer = lightenColor(cyanColorPrimary)
val cyanColorText = Color(0xFF000000)
val cyanColorTextLight = Color(0xFF004D4D)
val cyanColorBackgroundDark = Color(0xFF0A1C1C)
val cyanColorSurfaceDark = Color(0xFF123737)
val cyanColorTextDark = Color(0xFFAEB1C0)
val cyanColorTextDarkLight = Color(0xFF6F727E)

val turquoiseColorPrimary = Color(0xFF009688)
val turquoiseColorPrimaryDark = Color(0xFF004D40)
val turquoiseColorAccent = Color(0xFFFFA726)
val turquoiseColorBackground = Color(0xFFF2FFFD)
val turquoiseColorSurface = Color(0xFFB2DFDB)
val turquoiseColorPrimaryContainer = Color(0xFF004D40)
val turquoiseColorSecondaryContainer = Color(0xFFFFCC80)
val turquoiseColorOnSecondaryContainer = Color(0xFFE0F2F1)
val turquoiseColorOnPrimaryContainer = lightenColor(turquoiseColorPrimary)
val turquoiseColorText = Color(0xFF000000)
val turquoiseColorTextLight = Color(0xFF004544)
val turquoiseColorBackgroundDark = Color(0xFF0A1C1A)
val turquoiseColorSurfaceDark = Color(0xFF1B3531)
val turquoiseColorTextDark = Color(0xFFAEB1C0)
val turquoiseColorTextDarkLight = Color(0xFF6F727E)

val greenColorPrimary = Color(0xFF4CAF50)
val greenColorPrimaryDark = Color(0xFF357A38)
val greenColorAccent = Color(0xFFFFC107)
val greenColorBackground = Color(0xFFF3F9E7)
val greenColorSurface = Color(0xFFD9EBC9)
val greenColorPrimaryContainer = Color(0xFF357A38)
val greenColorSecondaryContainer = Color(0xFFFFF176)
val greenColorOnSecondaryContainer = Color(0xFF424242)
val greenColorOnPrimaryContainer = lightenColor(greenColorPrimary)
val greenColorText = Color(0xFF000000)
val greenColorTextLight = Color(0xFF5A6B2A)
val greenColorBackgroundDark = Color(0xFF162007)
val greenColorSurfaceDark = Color(0xFF2F4A10)
val greenColorTextDark = Color(0xFFAEB1C0)
val greenColorTextDarkLight = Color(0xFF6F727E)

// Blends the color 70% towards white
fun lightenColor(color: Color): Color {
    // This is called while the top-level values are still being set up, so it reads none of
    // them, only Color.White. The input is
    // narrowed to an 8-bit sRGB int before blending, so any extra precision or wider color
    // space in the Compose value is lost, and the result is rebuilt as an sRGB color.
    // ColorUtils blends alpha the same way as the color channels. An opaque input stays
    // opaque, but a fully transparent one would come out at about 178 alpha.
    return Color(ColorUtils.blendARGB(color.toArgb(), Color.White.toArgb(), 0.7f))
}
