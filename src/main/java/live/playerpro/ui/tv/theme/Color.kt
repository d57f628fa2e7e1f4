/*
 * Defines the TV palette as top-level Color constants, which DarkColorScheme in Theme.kt maps onto
 * Material roles.
 */
package live.playerpro.ui.tv.theme

import androidx.compose.ui.graphics.Color

/**
 * The TV palette. All colours are fully opaque.
 */
val colorPrimary = Color(0xFFA9DE37)
val colorPrimaryDark = Color(0xFF1F6180)
val colorAccent = Color(0xFFFF4949)
val colorBackgroundDark = Color(0xFF121A21)
val colorSurfaceDark = Color(0xFF172129)
val colorInverseSurfaceDark = Color(0xFFD1E2F0)
/**
 * This holds the same value as colorBackgroundDark.
 */
val colorInverseOnSurfaceDark = Color(0xFF121A21)
val colorInversePrimary = Color(0xFF1D4150)
val colorTextDark = Color(0xFFD3E6F1)
val colorTextDarkLight = Color(0xFF6F727E)
val colorPrimaryContainerDark = Color(0xFFBADE38)
val onPrimaryContainerDark = Color(0xFFFFFFFF)
