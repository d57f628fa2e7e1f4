/*
 * Composable body that emits one Spacer with an empty Modifier and returns Unit; a single shared
 * instance is wrapped as ComposableSingletons$HomeBarKt.lambda_1.
 */
package live.playerpro.ui.tv.composables;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$HomeBarKt$lambda_1$1 implements Function2 {
    public static final ComposableSingletons$HomeBarKt$lambda_1$1 INSTANCE = new ComposableSingletons$HomeBarKt$lambda_1$1();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) obj;
        // With changed flags 2, 2 & 11 is 2, so the body is skipped when the composer allows it;
        // with 3, 3 & 11 is 3 and the Spacer is emitted.
        if ((((Number) obj2).intValue() & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SpacerKt.Spacer(Modifier.Companion, composerImpl, 0);
        }
        return Unit.INSTANCE;
    }
}
