/*
 * Wraps the two player bodies as composable lambdas with fixed keys; lambda_1 runs the TV screen
 * and lambda_2 runs PlayerScreen.
 */
package live.playerpro;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$PlayerActivityKt {
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(1715123843, false, ComposableSingletons$PlayerActivityKt$lambda_1$1.INSTANCE);
    public static final ComposableLambdaImpl lambda_2 = new ComposableLambdaImpl(1476867851, false, ComposableSingletons$PlayerActivityKt$lambda_1$1.INSTANCE_1);
}
