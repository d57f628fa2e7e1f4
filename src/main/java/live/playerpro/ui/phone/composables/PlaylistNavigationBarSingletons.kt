/*
 * Shares one composable lambda whose body draws nothing, for a slot that needs empty content.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.internal.ComposableLambdaImpl

object PlaylistNavigationBarSingletons {
  @JvmField
  val lambda1: ComposableLambdaImpl = ComposableLambdaImpl(-953751942, DialogsLambda1.empty, false)
}
