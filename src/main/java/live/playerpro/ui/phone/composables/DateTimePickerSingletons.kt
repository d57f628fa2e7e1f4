/*
 * Shares one composable lambda that shows the date-time picker hint text inside a row.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.internal.ComposableLambdaImpl

object DateTimePickerSingletons {
  @JvmField
  val lambda1: ComposableLambdaImpl = ComposableLambdaImpl(-2065273934, DateTimePickerLambda1, false)
}
