/*
 * Holds eight shared composable wrappers, each around one fixed TvNavigationLambda instance, which
 * TvNavigationGraphLambda passes as destination content when it builds the TV navigation graph.
 * Because they are object fields, every graph build reuses the same eight instances instead of
 * creating new ones.
 */
package live.playerpro.ui.tv

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$TvNavigationKt` {
    /**
     * lambda_1 backs the Playlist route; lambda_2 to lambda_8 follow the order of the later routes
     * in the graph builder, ending with Update.
     */
    @JvmField val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(-1577475517, TvNavigationLambda.INSTANCE, false)
    @JvmField val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(1932035130, TvNavigationLambda.INSTANCE1, false)
    @JvmField val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(970409915, TvNavigationLambda.INSTANCE2, false)
    @JvmField val lambda_4: ComposableLambdaImpl = ComposableLambdaImpl(8784700, TvNavigationLambda.INSTANCE3, false)
    @JvmField val lambda_5: ComposableLambdaImpl = ComposableLambdaImpl(-952840515, TvNavigationLambda.INSTANCE4, false)
    @JvmField val lambda_6: ComposableLambdaImpl = ComposableLambdaImpl(-1914465730, TvNavigationLambda.INSTANCE5, false)
    @JvmField val lambda_7: ComposableLambdaImpl = ComposableLambdaImpl(1418876351, TvNavigationLambda.INSTANCE6, false)
    @JvmField val lambda_8: ComposableLambdaImpl = ComposableLambdaImpl(457251136, TvNavigationLambda.INSTANCE7, false)
}
