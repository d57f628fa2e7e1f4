/*
 * Holds one ZenvovelBanner call as a two-argument function that takes a ComposerImpl and an
 * integer. The integer is read as a Number, but its value is dropped, so only the stored flags
 * reach the banner.
 */
package live.playerpro.ui.phone.screens.ads;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays ZenvovelBanner with the modifier and flags captured at construction.
 */
public final class ZenvovelBannerKt$$ExternalSyntheticLambda1 implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ Modifier $modifier;

    public /* synthetic */ ZenvovelBannerKt$$ExternalSyntheticLambda1(Modifier modifier, int i) {
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        ((Number) obj2).intValue();
        // Sets the low bit of the stored flags before updateChangedFlags, so a stored 4 becomes 5.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ZenvovelBannerKt.ZenvovelBanner(this.$modifier, composer, i);
        return Unit.INSTANCE;
    }
}
