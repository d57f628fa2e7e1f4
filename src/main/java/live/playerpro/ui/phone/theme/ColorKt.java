/*
 * Holds the phone theme's color constants as Compose Color values packed into Java longs: one
 * default palette and nine named palettes (red, blue, yellow, orange, pink, purple, cyan,
 * turquoise, green), each with light-mode and dark-mode roles. The static initializer assigns
 * every field once, when the class is first loaded. Most fields come from 0xAARRGGBB hex literals.
 * The OnPrimaryContainer roles are instead derived from their palette's primary color through
 * lightenColor_DxMtmZc. After loading, the values never change, and the class keeps no other
 * state, so callers only read fields.
 */
package live.playerpro.ui.phone.theme;

import androidx.compose.ui.graphics.Color;
import androidx.core.graphics.ColorUtils;

/**
 * Has only static fields and one static method; there is no instance state, so nothing here
 * depends on creating an object.
 */
public abstract class ColorKt {

    // Red
    public static final long redColorPrimary;
    /**
     * Every field in this class is a long holding Compose's packed Color value, not a 32-bit ARGB
     * int. Handing one straight to an Android API that expects an int color would give the wrong
     * color, so convert it with toArgb first, as lightenColor_DxMtmZc does. The red group has the
     * same fifteen roles as each other named palette. Dark mode has only background, surface and
     * two text roles, and no dark container variants.
     */
    public static final long redColorPrimaryDark;
    public static final long redColorAccent;
    public static final long redColorBackground;
    public static final long redColorSurface;
    public static final long redColorPrimaryContainer;
    public static final long redColorSecondaryContainer;
    public static final long redColorOnSecondaryContainer;
    /**
     * Unlike its neighbours, this field has no literal; the initializer computes it from
     * redColorPrimary.
     */
    public static final long redColorOnPrimaryContainer;
    public static final long redColorText;
    public static final long redColorTextLight;
    public static final long redColorBackgroundDark;
    public static final long redColorSurfaceDark;
    /**
     * The initializer gives the dark text pair of every named palette the same two literals as the
     * default palette's colorTextDark and colorTextDarkLight. Changing dark text therefore means
     * editing each palette.
     */
    public static final long redColorTextDark;
    public static final long redColorTextDarkLight;

    // Blue
    public static final long blueColorPrimary;
    public static final long blueColorPrimaryDark;
    public static final long blueColorAccent;
    public static final long blueColorBackground;
    public static final long blueColorSurface;
    public static final long blueColorPrimaryContainer;
    public static final long blueColorSecondaryContainer;
    public static final long blueColorOnSecondaryContainer;
    /**
     * Derived from blueColorPrimary, like the red equivalent, rather than set from a literal.
     */
    public static final long blueColorOnPrimaryContainer;
    public static final long blueColorText;
    public static final long blueColorTextLight;
    public static final long blueColorBackgroundDark;
    public static final long blueColorSurfaceDark;
    public static final long blueColorTextDark;
    public static final long blueColorTextDarkLight;

    // Yellow
    public static final long yellowColorPrimary;
    public static final long yellowColorPrimaryDark;
    public static final long yellowColorAccent;
    public static final long yellowColorBackground;
    public static final long yellowColorSurface;
    /**
     * In each named palette the initializer sets the primary container to the same literal as that
     * palette's PrimaryDark, not to the primary itself.
     */
    public static final long yellowColorPrimaryContainer;
    public static final long yellowColorSecondaryContainer;
    public static final long yellowColorOnSecondaryContainer;
    public static final long yellowColorOnPrimaryContainer;
    public static final long yellowColorText;
    public static final long yellowColorTextLight;
    public static final long yellowColorBackgroundDark;
    public static final long yellowColorSurfaceDark;
    public static final long yellowColorTextDark;
    public static final long yellowColorTextDarkLight;

    // Orange
    public static final long orangeColorPrimary;
    public static final long orangeColorPrimaryDark;
    public static final long orangeColorAccent;
    public static final long orangeColorBackground;
    public static final long orangeColorSurface;
    public static final long orangeColorPrimaryContainer;
    public static final long orangeColorSecondaryContainer;
    public static final long orangeColorOnSecondaryContainer;
    /**
     * Computed from orangeColorPrimary when the class loads.
     */
    public static final long orangeColorOnPrimaryContainer;
    public static final long orangeColorText;
    public static final long orangeColorTextLight;
    public static final long orangeColorBackgroundDark;
    public static final long orangeColorSurfaceDark;
    public static final long orangeColorTextDark;
    public static final long orangeColorTextDarkLight;

    // Pink
    public static final long pinkColorPrimary;
    public static final long pinkColorPrimaryDark;
    public static final long pinkColorAccent;
    public static final long pinkColorBackground;
    public static final long pinkColorSurface;
    public static final long pinkColorPrimaryContainer;
    public static final long pinkColorSecondaryContainer;
    public static final long pinkColorOnSecondaryContainer;
    /**
     * Computed from pinkColorPrimary when the class loads.
     */
    public static final long pinkColorOnPrimaryContainer;
    public static final long pinkColorText;
    public static final long pinkColorTextLight;
    public static final long pinkColorBackgroundDark;
    public static final long pinkColorSurfaceDark;
    public static final long pinkColorTextDark;
    public static final long pinkColorTextDarkLight;

    // Purple
    public static final long purpleColorPrimary;
    public static final long purpleColorPrimaryDark;
    public static final long purpleColorAccent;
    public static final long purpleColorBackground;
    public static final long purpleColorSurface;
    public static final long purpleColorPrimaryContainer;
    public static final long purpleColorSecondaryContainer;
    public static final long purpleColorOnSecondaryContainer;
    /**
     * Computed from purpleColorPrimary when the class loads.
     */
    public static final long purpleColorOnPrimaryContainer;
    public static final long purpleColorText;
    public static final long purpleColorTextLight;
    public static final long purpleColorBackgroundDark;
    public static final long purpleColorSurfaceDark;
    public static final long purpleColorTextDark;
    public static final long purpleColorTextDarkLight;

    // Cyan
    public static final long cyanColorPrimary;
    public static final long cyanColorPrimaryDark;
    public static final long cyanColorAccent;
    public static final long cyanColorBackground;
    public static final long cyanColorSurface;
    public static final long cyanColorPrimaryContainer;
    public static final long cyanColorSecondaryContainer;
    public static final long cyanColorOnSecondaryContainer;
    /**
     * Computed from cyanColorPrimary when the class loads.
     */
    public static final long cyanColorOnPrimaryContainer;
    public static final long cyanColorText;
    public static final long cyanColorTextLight;
    public static final long cyanColorBackgroundDark;
    public static final long cyanColorSurfaceDark;
    public static final long cyanColorTextDark;
    public static final long cyanColorTextDarkLight;

    // Turquoise
    public static final long turquoiseColorPrimary;
    public static final long turquoiseColorPrimaryDark;
    public static final long turquoiseColorAccent;
    public static final long turquoiseColorBackground;
    public static final long turquoiseColorSurface;
    public static final long turquoiseColorPrimaryContainer;
    public static final long turquoiseColorSecondaryContainer;
    public static final long turquoiseColorOnSecondaryContainer;
    /**
     * Computed from turquoiseColorPrimary when the class loads.
     */
    public static final long turquoiseColorOnPrimaryContainer;
    public static final long turquoiseColorText;
    public static final long turquoiseColorTextLight;
    public static final long turquoiseColorBackgroundDark;
    public static final long turquoiseColorSurfaceDark;
    public static final long turquoiseColorTextDark;
    public static final long turquoiseColorTextDarkLight;

    // Green
    public static final long greenColorPrimary;
    public static final long greenColorPrimaryDark;
    public static final long greenColorAccent;
    public static final long greenColorBackground;
    public static final long greenColorSurface;
    public static final long greenColorPrimaryContainer;
    public static final long greenColorSecondaryContainer;
    public static final long greenColorOnSecondaryContainer;
    /**
     * Computed from greenColorPrimary when the class loads.
     */
    public static final long greenColorOnPrimaryContainer;
    public static final long greenColorText;
    public static final long greenColorTextLight;
    public static final long greenColorBackgroundDark;
    public static final long greenColorSurfaceDark;
    public static final long greenColorTextDark;
    public static final long greenColorTextDarkLight;

    // Default/Shared
    public static final long colorPrimary;
    public static final long colorPrimaryDark;
    public static final long colorAccent;
    public static final long colorBackground;
    public static final long colorSurface;
    /**
     * Only the default palette has SurfaceLow and SurfaceHigh, plus dark variants of the
     * containers, surfaces and on-container colors. That gives it twenty-three roles against
     * fifteen for each named palette. Code that switches between palettes cannot read these extra
     * roles from a named palette.
     */
    public static final long colorSurfaceLow;
    public static final long colorSurfaceHigh;
    public static final long colorPrimaryContainer;
    public static final long colorSecondaryContainer;
    public static final long colorOnSecondaryContainer;
    /**
     * In light mode this is the lightened primary. Its dark counterpart is plain white from a
     * literal, so the two modes are not derived the same way.
     */
    public static final long colorOnPrimaryContainer;
    public static final long colorText;
    public static final long colorTextLight;
    public static final long colorBackgroundDark;
    public static final long colorSurfaceDark;
    /**
     * Set from the same literal as colorPrimary and colorPrimaryContainer, not read from either
     * field.
     */
    public static final long colorPrimaryContainerDark;
    public static final long colorOnPrimaryContainerDark;
    public static final long colorSecondaryContainerDark;
    public static final long colorOnSecondaryContainerDark;
    public static final long colorSurfaceLowDark;
    public static final long colorSurfaceHighDark;
    public static final long colorTextDark;
    public static final long colorTextDarkLight;

    static {
        androidx.compose.ui.graphics.ColorKt.Color(0xFFFF9F1CL);
        // Compose's Color(long) reads the literal as 0xAARRGGBB. Every literal in this block
        // starts with FF, so every stored color is fully opaque.
        colorPrimary = androidx.compose.ui.graphics.ColorKt.Color(0xFFBADE38L);
        colorPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF1F6180L);
        colorAccent = androidx.compose.ui.graphics.ColorKt.Color(0xFFA9DE37L);
        colorBackground = androidx.compose.ui.graphics.ColorKt.Color(0xFFF8F3EDL);
        colorSurface = androidx.compose.ui.graphics.ColorKt.Color(0xFFF3EDE5L);
        colorSurfaceLow = androidx.compose.ui.graphics.ColorKt.Color(0xFFEBE4DAL);
        colorSurfaceHigh = androidx.compose.ui.graphics.ColorKt.Color(0xFFF7F1E9L);
        // Repeats colorPrimary's literal instead of reading the field. A new primary color must be
        // written here and in colorPrimaryContainerDark too, or the container keeps the old one.
        colorPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFFBADE38L);
        colorSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFF43520DL);
        colorOnSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFFDED8ECL);
        // Must stay below the colorPrimary assignment. Java will not let the initializer read a
        // static final field by its simple name before that field is definitely assigned, so
        // moving this line up stops the class compiling. The value is colorPrimary blended 70%
        // toward white.
        colorOnPrimaryContainer = lightenColor_DxMtmZc(colorPrimary);
        colorText = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
        colorTextLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF696969L);
        colorBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF121A21L);
        colorSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF172129L);
        colorPrimaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFBADE38L);
        // Plain white, unlike the light-mode role, which is lightened from the primary color.
        colorOnPrimaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
        // The default palette's dark secondary container and its on-color reuse the light-mode
        // literals unchanged.
        colorSecondaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF43520DL);
        colorOnSecondaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFDED8ECL);
        colorSurfaceLowDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF1C1C22L);
        colorSurfaceHighDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF26262EL);
        // The literal here and the one on the next line are repeated in every named palette's
        // TextDark and TextDarkLight.
        colorTextDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFAEB1C0L);
        colorTextDarkLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF6F727EL);

        // Each palette below is assigned in the same role order as its field declarations. Only
        // the OnPrimaryContainer line depends on an earlier assignment in its group.
        redColorPrimary = androidx.compose.ui.graphics.ColorKt.Color(0xFFEF5350L);
        redColorPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFC62828L);
        redColorAccent = androidx.compose.ui.graphics.ColorKt.Color(0xFF13DFFFL);
        redColorBackground = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFF6F8L);
        redColorSurface = androidx.compose.ui.graphics.ColorKt.Color(0xFFFDD5D9L);
        // Same literal as redColorPrimaryDark on the line above.
        redColorPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFFC62828L);
        redColorSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFF0CB6D0L);
        redColorOnSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFEBEEL);
        // Has to follow redColorPrimary for the same definite-assignment reason as
        // colorOnPrimaryContainer. Blending 0xFFEF5350 toward white gives roughly 0xFFFACBCA (see
        // lightenColor_DxMtmZc).
        redColorOnPrimaryContainer = lightenColor_DxMtmZc(redColorPrimary);
        redColorText = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
        redColorTextLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF6D4C41L);
        redColorBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF110101L);
        redColorSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF4C0C0CL);
        redColorTextDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFAEB1C0L);
        redColorTextDarkLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF6F727EL);

        blueColorPrimary = androidx.compose.ui.graphics.ColorKt.Color(0xFF0D47A1L);
        blueColorPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF002171L);
        blueColorAccent = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFC107L);
        blueColorBackground = androidx.compose.ui.graphics.ColorKt.Color(0xFFFAFCFFL);
        blueColorSurface = androidx.compose.ui.graphics.ColorKt.Color(0xFFD7E3F3L);
        // Same literal as blueColorPrimaryDark.
        blueColorPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFF002171L);
        blueColorSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFA000L);
        blueColorOnSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFFF0F8FFL);
        // Must come after blueColorPrimary. A dark primary such as this one still ends up pale,
        // because 70% of the result comes from white.
        blueColorOnPrimaryContainer = lightenColor_DxMtmZc(blueColorPrimary);
        blueColorText = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
        blueColorTextLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF1E3A5FL);
        blueColorBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF0D1117L);
        blueColorSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF1E2A38L);
        blueColorTextDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFAEB1C0L);
        blueColorTextDarkLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF6F727EL);

        yellowColorPrimary = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFC107L);
        yellowColorPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFA000L);
        yellowColorAccent = androidx.compose.ui.graphics.ColorKt.Color(0xFF0097A7L);
        yellowColorBackground = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFEF7L);
        yellowColorSurface = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFF3CDL);
        // Same literal as yellowColorPrimaryDark.
        yellowColorPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFA000L);
        yellowColorSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFF00838FL);
        yellowColorOnSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFDE7L);
        // Must come after yellowColorPrimary. The primary here is already light, so the blended
        // result is very close to white.
        yellowColorOnPrimaryContainer = lightenColor_DxMtmZc(yellowColorPrimary);
        yellowColorText = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
        yellowColorTextLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF5C5100L);
        yellowColorBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF1B1A12L);
        yellowColorSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF3A3218L);
        yellowColorTextDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFAEB1C0L);
        yellowColorTextDarkLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF6F727EL);

        orangeColorPrimary = androidx.compose.ui.graphics.ColorKt.Color(0xFFFF7043L);
        orangeColorPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFE64A19L);
        orangeColorAccent = androidx.compose.ui.graphics.ColorKt.Color(0xFF00BFA5L);
        orangeColorBackground = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFBF8L);
        orangeColorSurface = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFE0B2L);
        // Same literal as orangeColorPrimaryDark.
        orangeColorPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFFE64A19L);
        orangeColorSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFF00897BL);
        orangeColorOnSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFF3E0L);
        // Must come after orangeColorPrimary.
        orangeColorOnPrimaryContainer = lightenColor_DxMtmZc(orangeColorPrimary);
        orangeColorText = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
        orangeColorTextLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF5D4037L);
        orangeColorBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF1B120DL);
        orangeColorSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF3B2315L);
        orangeColorTextDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFAEB1C0L);
        orangeColorTextDarkLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF6F727EL);

        pinkColorPrimary = androidx.compose.ui.graphics.ColorKt.Color(0xFFD81B60L);
        pinkColorPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF880E4FL);
        pinkColorAccent = androidx.compose.ui.graphics.ColorKt.Color(0xFF64FFDAL);
        pinkColorBackground = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFF7FAL);
        pinkColorSurface = androidx.compose.ui.graphics.ColorKt.Color(0xFFF8D3E3L);
        // Same literal as pinkColorPrimaryDark.
        pinkColorPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFF880E4FL);
        pinkColorSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFF1DE9B6L);
        pinkColorOnSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFEBF0L);
        // Must come after pinkColorPrimary.
        pinkColorOnPrimaryContainer = lightenColor_DxMtmZc(pinkColorPrimary);
        pinkColorText = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
        pinkColorTextLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF4E342EL);
        pinkColorBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF1A0C13L);
        pinkColorSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF3D1C2BL);
        pinkColorTextDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFAEB1C0L);
        pinkColorTextDarkLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF6F727EL);

        purpleColorPrimary = androidx.compose.ui.graphics.ColorKt.Color(0xFF8E24AAL);
        purpleColorPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF4A0072L);
        purpleColorAccent = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFEA00L);
        purpleColorBackground = androidx.compose.ui.graphics.ColorKt.Color(0xFFFBF7FFL);
        purpleColorSurface = androidx.compose.ui.graphics.ColorKt.Color(0xFFE4D2F3L);
        // Same literal as purpleColorPrimaryDark.
        purpleColorPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFF4A0072L);
        purpleColorSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFC400L);
        purpleColorOnSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFFF7ECFFL);
        // Must come after purpleColorPrimary.
        purpleColorOnPrimaryContainer = lightenColor_DxMtmZc(purpleColorPrimary);
        purpleColorText = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
        purpleColorTextLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF452C63L);
        purpleColorBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF140C1AL);
        purpleColorSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF2D1B38L);
        purpleColorTextDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFAEB1C0L);
        purpleColorTextDarkLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF6F727EL);

        cyanColorPrimary = androidx.compose.ui.graphics.ColorKt.Color(0xFF00ACC1L);
        cyanColorPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF006064L);
        cyanColorAccent = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFA000L);
        cyanColorBackground = androidx.compose.ui.graphics.ColorKt.Color(0xFFF2FCFDL);
        cyanColorSurface = androidx.compose.ui.graphics.ColorKt.Color(0xFFC8E7EAL);
        // Same literal as cyanColorPrimaryDark.
        cyanColorPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFF006064L);
        cyanColorSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFC107L);
        cyanColorOnSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFFE0FFFFL);
        // Must come after cyanColorPrimary.
        cyanColorOnPrimaryContainer = lightenColor_DxMtmZc(cyanColorPrimary);
        cyanColorText = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
        cyanColorTextLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF004D4DL);
        cyanColorBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF0A1C1CL);
        cyanColorSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF123737L);
        cyanColorTextDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFAEB1C0L);
        cyanColorTextDarkLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF6F727EL);

        turquoiseColorPrimary = androidx.compose.ui.graphics.ColorKt.Color(0xFF009688L);
        turquoiseColorPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF004D40L);
        turquoiseColorAccent = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFA726L);
        turquoiseColorBackground = androidx.compose.ui.graphics.ColorKt.Color(0xFFF2FFFDL);
        turquoiseColorSurface = androidx.compose.ui.graphics.ColorKt.Color(0xFFB2DFDBL);
        // Same literal as turquoiseColorPrimaryDark.
        turquoiseColorPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFF004D40L);
        turquoiseColorSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFCC80L);
        turquoiseColorOnSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFFE0F2F1L);
        // Must come after turquoiseColorPrimary.
        turquoiseColorOnPrimaryContainer = lightenColor_DxMtmZc(turquoiseColorPrimary);
        turquoiseColorText = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
        turquoiseColorTextLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF004544L);
        turquoiseColorBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF0A1C1AL);
        turquoiseColorSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF1B3531L);
        turquoiseColorTextDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFAEB1C0L);
        turquoiseColorTextDarkLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF6F727EL);

        greenColorPrimary = androidx.compose.ui.graphics.ColorKt.Color(0xFF4CAF50L);
        greenColorPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF357A38L);
        greenColorAccent = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFC107L);
        greenColorBackground = androidx.compose.ui.graphics.ColorKt.Color(0xFFF3F9E7L);
        greenColorSurface = androidx.compose.ui.graphics.ColorKt.Color(0xFFD9EBC9L);
        // Same literal as greenColorPrimaryDark.
        greenColorPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFF357A38L);
        greenColorSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFF176L);
        // Here the on-secondary-container role is a dark grey. In the other palettes the same role
        // is a pale tint, matching the green palette's light secondary container.
        greenColorOnSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(0xFF424242L);
        // Must come after greenColorPrimary. As with every palette, the stored value is fixed at
        // class load, so later theme logic cannot change it.
        greenColorOnPrimaryContainer = lightenColor_DxMtmZc(greenColorPrimary);
        greenColorText = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
        greenColorTextLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF5A6B2AL);
        greenColorBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF162007L);
        greenColorSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF2F4A10L);
        greenColorTextDark = androidx.compose.ui.graphics.ColorKt.Color(0xFFAEB1C0L);
        greenColorTextDarkLight = androidx.compose.ui.graphics.ColorKt.Color(0xFF6F727EL);

        androidx.compose.ui.graphics.ColorKt.Color(0xFF2B3241L);
    }

    // Blends the color 70% towards white
    public static final long lightenColor_DxMtmZc(long color) {
        // Converts the input and Color.White to ARGB ints with toArgb, which also brings them into
        // sRGB. ColorUtils.blendARGB then mixes each channel, alpha included, as first × 0.3 +
        // second × 0.7 and truncates to int. The result is wrapped back into a packed Compose
        // Color. Example with 0xFFEF5350: red 239 × 0.3 + 255 × 0.7 ≈ 250.2 → 250 (0xFA), green 83
        // → ≈ 203.4 → 203 (0xCB), blue 80 → ≈ 202.5 → 202 (0xCA). Even pure black ends with each
        // RGB channel at about 178, so every output is light. The method has no side effects and
        // only reads its argument.
        return androidx.compose.ui.graphics.ColorKt.Color(ColorUtils.blendARGB(
                androidx.compose.ui.graphics.ColorKt.toArgb_8_81llA(color),
                androidx.compose.ui.graphics.ColorKt.toArgb_8_81llA(Color.White), 0.7f));
    }

}
