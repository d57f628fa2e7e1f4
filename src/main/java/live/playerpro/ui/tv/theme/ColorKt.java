/*
 * Defines the app's theme colors as packed Compose color longs, computed once when the class loads
 * and read by ThemeKt to build its dark color scheme.
 */
package live.playerpro.ui.tv.theme;

public abstract class ColorKt {
    public static final long colorAccent;
    public static final long colorBackgroundDark;
    public static final long colorInverseOnSurfaceDark;
    public static final long colorInversePrimary;
    public static final long colorInverseSurfaceDark;
    public static final long colorPrimary;
    public static final long colorPrimaryContainerDark;
    public static final long colorPrimaryDark;
    public static final long colorSurfaceDark;
    public static final long colorTextDark;
    public static final long colorTextDarkLight;
    public static final long onPrimaryContainerDark;

    static {
        // Color(long) takes a 32-bit ARGB value held in a long and returns Compose's packed color,
        // which is what each field stores.
        colorPrimary = androidx.compose.ui.graphics.ColorKt.Color(4289322551L);
        colorPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4280246656L);
        colorAccent = androidx.compose.ui.graphics.ColorKt.Color(4294920521L);
        colorBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4279376417L);
        colorSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4279705897L);
        colorInverseSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4291945200L);
        // Built from the same literal as colorBackgroundDark, so both fields hold equal colors.
        colorInverseOnSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4279376417L);
        colorInversePrimary = androidx.compose.ui.graphics.ColorKt.Color(4280107344L);
        colorTextDark = androidx.compose.ui.graphics.ColorKt.Color(4292077297L);
        colorTextDarkLight = androidx.compose.ui.graphics.ColorKt.Color(4285493886L);
        colorPrimaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4290436664L);
        // The last value used by ThemeKt's scheme for the onPrimaryContainer roles.
        onPrimaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    }
}
