/*
 * Bundles state-flipping callbacks over two mutable states: most branches clear or set one flag
 * and set another, while one branch computes a count.
 */
package live.playerpro.ui.phone.screens.premium

import androidx.compose.runtime.MutableState

import live.playerpro.model.ChannelsData

// Several small callbacks share this class; classId picks the one that runs.
class LoginFormLambda6(
  private val first: MutableState<Any?>,
  private val second: MutableState<Any?>,
  val classId: Int,
) : Function0<Any> {
  public override fun invoke(): Any {
    when (classId) {
      0 -> {
        val emailError = first
        val passwordError = second
        emailError.value = true
        passwordError.value = true
        return Unit
      }
      1 -> {
        // Returns 1 while the first flag is true, otherwise the number of categories; both casts
        // throw if the states hold other types, e.g. first=false with three categories gives 3.
        return if (first.value as Boolean) 1 else (second.value as ChannelsData).categories.size
      }
      2 -> {
        val loadInMedia2 = first
        loadInMedia2.value = false
        second.value = true
        return Unit
      }
      3 -> {
        val showControls = first
        val showChannels = second
        showControls.value = false
        showChannels.value = true
        return Unit
      }
      else -> {
        val showControls = first
        val showQuality = second
        showControls.value = false
        showQuality.value = true
        return Unit
      }
    }
  }
}
