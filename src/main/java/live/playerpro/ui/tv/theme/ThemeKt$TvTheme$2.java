/*
 * Composable content lambdas used by TvTheme, with classId choosing the behavior. Case 0 supplies
 * a default text style and content color and renders a nested instance with classId 2 inside them.
 * Cases 1 and 2 call the wrapped content directly with flags 0. Every case skips its work when the
 * changed flags equal 2 after masking with 11 and the composer is skipping.
 */
package live.playerpro.ui.tv.theme;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ThreadMap_jvmKt;
import androidx.compose.ui.Modifier$_CC;
import androidx.tv.material3.TextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeKt$TvTheme$2 implements Function2 {
    public final int classId;
    public final ComposableLambdaImpl content;

    /**
     * The classId selects the branch in invoke; content is the caller's composable that the last
     * step renders.
     */
    public ThemeKt$TvTheme$2(int i, ComposableLambdaImpl composableLambdaImpl) {
        this.classId = i;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ComposableLambdaImpl contentLambda = content;
        switch (classId) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) obj;
                // Flags 2 give 2 & 11 equal to 2, so recomposition is skipped if allowed; any
                // other masked value runs the body.
                if ((((Number) obj2).intValue() & 11) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Makes customTypography.bodyMedium the default text style for everything
                    // below.
                    ProvidedValue providedValue = TextKt.LocalTextStyle.defaultProvidedValue$runtime_release(TypeKt.customTypography.bodyMedium);
                    DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = ContentColorKt.LocalContentColor;
                    // Provides both values together, with content color set to the onSurface color
                    // of DarkColorScheme, then remembers a classId 2 wrapper under a fixed key so
                    // the inner content runs inside these values; 56 is the flags value passed on.
                    AnchoredGroupPath.CompositionLocalProvider(new ProvidedValue[] {providedValue, Modifier$_CC.m(ThemeKt.DarkColorScheme.getOnSurface_0d7_KjU(), dynamicProvidableCompositionLocal)}, ThreadMap_jvmKt.rememberComposableLambda(-694424682, new ThemeKt$TvTheme$2(2, contentLambda), composerImpl), composerImpl, 56);
                }
                return unit;
            case 1:
                ComposerImpl composerImpl4 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composerImpl4.getSkipping()) {
                    composerImpl4.skipToGroupEnd();
                } else {
                    // Flags 0 pass no change information, so the content decides for itself
                    // whether to skip.
                    contentLambda.invoke(composerImpl4, 0);
                }
                return unit;
            default:
                ComposerImpl composerImpl5 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composerImpl5.getSkipping()) {
                    composerImpl5.skipToGroupEnd();
                } else {
                    contentLambda.invoke(composerImpl5, 0);
                }
                return unit;
        }
    }
}
