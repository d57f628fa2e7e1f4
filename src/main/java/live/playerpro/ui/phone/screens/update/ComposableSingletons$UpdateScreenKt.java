/*
 * Holds three shared ComposableLambdaImpl values, each pairing a fixed integer key with one of the
 * three instances of the update-screen lambda class, in the same order.
 */
package live.playerpro.ui.phone.screens.update;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$UpdateScreenKt {
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(244727405, ComposableSingletons$UpdateScreenKt$lambda_1$1.INSTANCE, false);
    public static final ComposableLambdaImpl lambda_2 = new ComposableLambdaImpl(583014955, ComposableSingletons$UpdateScreenKt$lambda_1$1.INSTANCE$1, false);
    public static final ComposableLambdaImpl lambda_3 = new ComposableLambdaImpl(921302505, ComposableSingletons$UpdateScreenKt$lambda_1$1.INSTANCE$2, false);
}
