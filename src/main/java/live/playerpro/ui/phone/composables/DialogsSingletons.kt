/*
 * Shares one composable lambda that draws the spinner row with the generating-URL text.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.internal.ComposableLambdaImpl

object DialogsSingletons {
  @JvmField
  val lambda1: ComposableLambdaImpl = ComposableLambdaImpl(886536613, DialogsLambda1.generatingUrl, false)
}
