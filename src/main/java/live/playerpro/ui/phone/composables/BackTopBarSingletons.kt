/*
 * Shares one composable lambda that draws the back arrow icon labelled Back.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.internal.ComposableLambdaImpl

object BackTopBarSingletons {
  @JvmField
  val lambda1: ComposableLambdaImpl = ComposableLambdaImpl(-1942207172, DialogsLambda1.backArrow, false)
}
