/*
 * Provides the TV app theme. The static initializer builds one dark ColorScheme from ColorKt
 * colors, Compose defaults and library dark tokens. TvTheme runs inside a restart group: it reads
 * the current View, registers a side effect outside edit mode, then calls Dimension.MaterialTheme
 * with DarkColorScheme, customTypography and a ThemeKt$TvTheme$2 wrapper of the content. When the
 * group ends, a restart block is stored so the call can be replayed.
 */
package live.playerpro.ui.tv.theme;

import android.view.View;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ThreadMap_jvmKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.tv.material3.ColorScheme;
import androidx.tv.material3.ColorSchemeKt;
import androidx.tv.material3.Typography;
import androidx.tv.material3.tokens.ColorDarkTokens;

import coil.size.Dimension;

import com.ogury.ad.internal.j2$$ExternalSyntheticLambda0;

import live.playerpro.TvActivity$$ExternalSyntheticLambda0;

public abstract class ThemeKt {
    /**
     * Built once when the class loads and shared by every TvTheme call and by ThemeKt$TvTheme$2.
     */
    public static final ColorScheme DarkColorScheme;

    static {
        long colorPrimary = ColorKt.colorPrimary;
        long colorAccent = ColorKt.colorAccent;
        long colorPrimaryDark = ColorKt.colorPrimaryDark;
        long colorBackgroundDark = ColorKt.colorBackgroundDark;
        long colorSurfaceDark = ColorKt.colorSurfaceDark;
        long colorInverseSurfaceDark = ColorKt.colorInverseSurfaceDark;
        long colorInverseOnSurfaceDark = ColorKt.colorInverseOnSurfaceDark;
        long colorTextDark = ColorKt.colorTextDark;
        long colorTextDarkLight = ColorKt.colorTextDarkLight;
        long gray = Color.Gray;
        long white = Color.White;
        long colorPrimaryContainerDark = ColorKt.colorPrimaryContainerDark;
        long onPrimaryContainerDark = ColorKt.onPrimaryContainerDark;
        long colorInversePrimary = ColorKt.colorInversePrimary;
        StaticProvidableCompositionLocal localColorScheme = ColorSchemeKt.LocalColorScheme;
        long tertiaryContainer = ColorDarkTokens.TertiaryContainer;
        long scrim = ColorDarkTokens.Scrim;
        // Arguments are positional, so swapping two longs silently swaps their color roles; some
        // roles get the same value, such as colorPrimary, which is passed three times.
        DarkColorScheme = new ColorScheme(colorPrimary, gray, colorPrimaryContainerDark, onPrimaryContainerDark, colorInversePrimary,
                colorAccent, white, colorPrimaryContainerDark, onPrimaryContainerDark, colorPrimaryDark, gray, tertiaryContainer,
                ColorDarkTokens.OnTertiaryContainer, colorBackgroundDark, colorTextDark, colorSurfaceDark, colorTextDark,
                ColorDarkTokens.SurfaceVariant, colorTextDarkLight, colorPrimary, colorInverseSurfaceDark, colorInverseOnSurfaceDark,
                ColorDarkTokens.Error, ColorDarkTokens.OnError, ColorDarkTokens.ErrorContainer, ColorDarkTokens.OnErrorContainer,
                colorPrimary, ColorDarkTokens.BorderVariant, scrim);
    }

    /**
     * The int is the changed flags; the content lambda is passed on inside the wrapper and stored
     * in the restart block.
     */
    public static final void TvTheme(ComposableLambdaImpl composableLambdaImpl, ComposerImpl composerImpl, int i) {
        ComposerImpl composerImpl2 = composerImpl;
        composerImpl2.startRestartGroup(-425312382);
        // Masked flags equal to 2 while the composer is skipping means nothing changed, so the
        // whole theme is skipped.
        if ((i & 11) == 2 && composerImpl2.getSkipping()) {
            composerImpl2.skipToGroupEnd();
        } else {
            View view = (View) composerImpl2.consume(AndroidCompositionLocals_androidKt.LocalView);
            // The replace group is always opened and closed, so the group structure stays the same
            // whether or not the side effect is added.
            composerImpl2.startReplaceGroup(-609136363);
            if (!view.isInEditMode()) {
                // The callback is built from the current View, and it is only registered when the
                // View is not in edit mode.
                AnchoredGroupPath.SideEffect(new j2$$ExternalSyntheticLambda0(view, 22), composerImpl2);
            }
            composerImpl2.end(false);
            Typography typography = TypeKt.customTypography;
            // The content is wrapped in a remembered classId 0 lambda so that text style and
            // content color are provided before it runs; 3462 is the flags value passed on.
            Dimension.MaterialTheme(DarkColorScheme, null, typography, ThreadMap_jvmKt.rememberComposableLambda(-1574586282, new ThemeKt$TvTheme$2(0, composableLambdaImpl), composerImpl2), composerImpl2, 3462);
        }
        // Must pair with startRestartGroup on every path, including the skip path; a null scope
        // means there is nothing to restart.
        RecomposeScopeImpl endRestartGroup = composerImpl2.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores a lambda built from the same content and flags as the block to replay when
            // this scope recomposes.
            endRestartGroup.block = new TvActivity$$ExternalSyntheticLambda0(composableLambdaImpl, i, 8);
        }
    }
}
