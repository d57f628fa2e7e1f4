/*
 * Shares two composable lambdas, a back arrow and a menu icon, neither of which has a content
 * description.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.internal.ComposableLambdaImpl

object MoviesTopBarSingletons {
  @JvmField
  val lambda1: ComposableLambdaImpl = ComposableLambdaImpl(-252889667, DialogsLambda1.backArrowNoDesc, false)

  @JvmField
  val lambda2: ComposableLambdaImpl = ComposableLambdaImpl(1160618374, DialogsLambda1.menuNoDesc, false)
}
