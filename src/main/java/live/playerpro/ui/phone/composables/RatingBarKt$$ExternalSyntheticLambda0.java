/*
 * Captured call that re-runs UnsignedKt.RatingBar_aM_cp0Q with the rating, color, size and
 * defaults saved at construction, passing along the Composer it is invoked with.
 */
package live.playerpro.ui.phone.composables;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.UnsignedKt;
import kotlin.jvm.functions.Function2;

public final class RatingBarKt$$ExternalSyntheticLambda0 implements Function2 {
    public final float f$0;
    public final long f$1;
    public final float f$2;
    public final int f$3;
    public final int f$4;

    public RatingBarKt$$ExternalSyntheticLambda0(float rating, long color, float size, int changed, int defaults) {
        this.f$0 = rating;
        this.f$1 = color;
        this.f$2 = size;
        this.f$3 = changed;
        this.f$4 = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        ((Integer) obj2).intValue();
        // The incoming int is read but unused. OR 1 sets the lowest bit of the captured flags, so
        // a captured 4 becomes 5 before updateChangedFlags adjusts it.
        int iUpdateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$3 | 1);
        float size = this.f$2;
        int defaults = this.f$4;
        UnsignedKt.RatingBar_aM_cp0Q(this.f$0, this.f$1, size, composer, iUpdateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
