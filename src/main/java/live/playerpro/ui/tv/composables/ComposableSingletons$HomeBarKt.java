/*
 * Builds the HomeBar spacer body once, in the static initializer, as a shared ComposableLambdaImpl
 * that callers reuse.
 */
package live.playerpro.ui.tv.composables;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$HomeBarKt {
    public static final ComposableLambdaImpl lambda_1;

    static {
        ComposableSingletons$HomeBarKt$lambda_1$1 lambda1Instance = ComposableSingletons$HomeBarKt$lambda_1$1.INSTANCE;
        // The integer is a fixed group key for this lambda, and false marks it as not tracked.
        lambda_1 = new ComposableLambdaImpl(-1143688210, false, lambda1Instance);
    }
}
