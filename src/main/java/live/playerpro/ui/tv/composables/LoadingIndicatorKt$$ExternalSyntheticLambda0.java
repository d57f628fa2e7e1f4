/*
 * Replays a LoadingIndicator_3IgeMak call with a stored modifier and color whenever it is invoked
 * with a composer.
 */
package live.playerpro.ui.tv.composables;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import coil.util._Lifecycles;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingIndicatorKt$$ExternalSyntheticLambda0 implements Function2 {
    public final Modifier modifier;
    public final long color;

    public LoadingIndicatorKt$$ExternalSyntheticLambda0(Modifier modifier, long color, int i) {
        this.modifier = modifier;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming flags are read but ignored; updateChangedFlags(1) is always passed, so
        // repeated calls render the indicator the same way.
        _Lifecycles.LoadingIndicator_3IgeMak(modifier, color, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
