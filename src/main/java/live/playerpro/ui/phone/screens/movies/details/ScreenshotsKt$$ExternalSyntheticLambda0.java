/*
 * Wraps a call to DetailsKt.Screenshots with a captured list and title style, to be run later as a
 * Function2 on a ComposerImpl. The $r8$classId chosen at construction picks a switch branch, but
 * both branches make the same call with the same arguments.
 */
package live.playerpro.ui.phone.screens.movies.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenshotsKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ List $items;
    public final /* synthetic */ TextStyle $titleStyle;

    public /* synthetic */ ScreenshotsKt$$ExternalSyntheticLambda0(List list, TextStyle textStyle, int i, int i2) {
        this.$r8$classId = i2;
        this.$items = list;
        this.$titleStyle = textStyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                // The flags are a constant rather than a captured value: 48 | 1 gives 49, which
                // updateChangedFlags then processes, and the integer passed to invoke plays no
                // part.
                DetailsKt.Screenshots(this.$items, this.$titleStyle, composer, RecomposeScopeImplKt.updateChangedFlags(48 | 1));
                return Unit.INSTANCE;
            default:
                ComposerImpl composer2 = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                DetailsKt.Screenshots(this.$items, this.$titleStyle, composer2, RecomposeScopeImplKt.updateChangedFlags(48 | 1));
                return Unit.INSTANCE;
        }
    }
}
