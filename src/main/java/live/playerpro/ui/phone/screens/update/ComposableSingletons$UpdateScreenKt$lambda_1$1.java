/*
 * Provides three stateless composable bodies, one per static instance, told apart by $r8$classId
 * values 0, 1 and 2. Each takes a ComposerImpl and a flags integer. Instances 0 and 1 draw nothing
 * and only apply the skip check, while instance 2 draws a Text showing the downloading string
 * resource. Because the instances are shared, the class holds no per-call state.
 */
package live.playerpro.ui.phone.screens.update;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.unit.IntOffsetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import live.playerpro.R;

public final class ComposableSingletons$UpdateScreenKt$lambda_1$1 implements Function2 {
    public static final ComposableSingletons$UpdateScreenKt$lambda_1$1 INSTANCE = new ComposableSingletons$UpdateScreenKt$lambda_1$1(0);
    public static final ComposableSingletons$UpdateScreenKt$lambda_1$1 INSTANCE$1 = new ComposableSingletons$UpdateScreenKt$lambda_1$1(1);
    public static final ComposableSingletons$UpdateScreenKt$lambda_1$1 INSTANCE$2 = new ComposableSingletons$UpdateScreenKt$lambda_1$1(2);
    /**
     * Fixed for each instance by the constructor and read only by the switch in invoke.
     */
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ComposableSingletons$UpdateScreenKt$lambda_1$1(int i) {
        this.$r8$classId = i;
    }

    // Each case skips its content when nothing changed and the composer allows skipping.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ComposerImpl composer2 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached by INSTANCE$2 and by any id other than 0 or 1.
            default:
                ComposerImpl composer3 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Looks up R.string.downloading through the composer and passes it as the
                    // text; every other Text parameter is left as null, zero or false.
                    TextKt.Text__4IGK_g(IntOffsetKt.stringResource(R.string.downloading, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
