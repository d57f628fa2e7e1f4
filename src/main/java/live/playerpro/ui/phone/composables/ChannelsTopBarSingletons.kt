/*
 * Shares one composable lambda that draws the menu icon without a content description.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.internal.ComposableLambdaImpl

object ChannelsTopBarSingletons {
  @JvmField
  val lambda1: ComposableLambdaImpl = ComposableLambdaImpl(2042731231, DialogsLambda1.menu, false)
}
