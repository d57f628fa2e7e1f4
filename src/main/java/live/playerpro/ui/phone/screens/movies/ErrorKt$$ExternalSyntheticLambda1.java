/*
 * Packages one Error call, with its refresh switch and click handler, as a Function2. Invoking it
 * with a ComposerImpl draws the error content again with the same captured values. The call goes
 * to ChannelsScreenPhoneKt.Error, not to a class in this package.
 */
package live.playerpro.ui.phone.screens.movies;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import live.playerpro.ui.phone.screens.channels.ChannelsScreenPhoneKt;

public final class ErrorKt$$ExternalSyntheticLambda1 implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$default;
    public final /* synthetic */ Function0 $onClick;
    public final /* synthetic */ boolean $showRefresh;

    public /* synthetic */ ErrorKt$$ExternalSyntheticLambda1(boolean z, Function0 function0, int i, int i2) {
        this.$showRefresh = z;
        this.$onClick = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        ((Number) obj2).intValue();
        // The integer passed to invoke is ignored. Error receives the captured $$changed with its
        // low bit set (for example, 2 becomes 3) after updateChangedFlags.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ChannelsScreenPhoneKt.Error(this.$showRefresh, this.$onClick, composer, i);
        return Unit.INSTANCE;
    }
}
