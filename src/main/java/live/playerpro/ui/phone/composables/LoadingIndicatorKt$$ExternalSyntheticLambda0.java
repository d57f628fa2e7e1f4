/*
 * Captured call that re-runs UStringsKt.LoadingIndicator_3IgeMak with the modifier, color, flag
 * and defaults saved at construction, passing along the Composer it is invoked with.
 */
package live.playerpro.ui.phone.composables;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.UStringsKt;

public final class LoadingIndicatorKt$$ExternalSyntheticLambda0 implements Function2 {
    public final Modifier f$0;
    public final long f$1;
    public final boolean f$2;
    public final int f$3;
    public final int f$4;

    public LoadingIndicatorKt$$ExternalSyntheticLambda0(Modifier modifier, long color, boolean flag, int changed, int defaults) {
        this.f$0 = modifier;
        this.f$1 = color;
        this.f$2 = flag;
        this.f$3 = changed;
        this.f$4 = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        ((Integer) obj2).intValue();
        // The incoming int is read but unused. OR 1 sets the lowest bit of the captured flags, so
        // a captured 6 becomes 7 before updateChangedFlags adjusts it.
        int next = AnchoredGroupPath.updateChangedFlags(this.f$3 | 1);
        boolean flag = this.f$2;
        int defaults = this.f$4;
        UStringsKt.LoadingIndicator_3IgeMak(this.f$0, this.f$1, flag, composer, next, defaults);
        return Unit.INSTANCE;
    }
}
