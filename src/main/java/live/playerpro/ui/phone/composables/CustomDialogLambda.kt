/*
 * Reruns CustomDialog with the arguments it was first called with, so its recompose scope can
 * restart it on its own.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import kotlin.UnsignedKt

// Recomposes CustomDialog with the captured arguments.
class CustomDialogLambda(
  @JvmField val modifier: Modifier.Companion,
  @JvmField val title: String,
  @JvmField val message: String,
  @JvmField val icon: ImageVector?,
  @JvmField val iconColor: Long,
  @JvmField val negativeButtonText: String,
  @JvmField val onNegative: Function0<Unit>,
  @JvmField val positiveButtonText: String,
  @JvmField val onPositive: Function0<Unit>,
  @JvmField val content: ComposableLambdaImpl,
  @JvmField val changedFlags: Int,
  @JvmField val defaultFlags: Int,
) : Function2<ComposerImpl, Int, Unit> {
  override fun invoke(composer: ComposerImpl, changed: Int) {
    // The incoming changed value is ignored. Setting bit 1 on the stored flags forces the rerun to
    // recompose instead of skipping. defaultFlags passes through unchanged, so parameters that
    // were defaulted stay defaulted.
    val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
    UnsignedKt.CustomDialog_Hzv_svQ(
      modifier,
      title,
      message,
      icon,
      iconColor,
      negativeButtonText,
      onNegative,
      positiveButtonText,
      onPositive,
      content,
      composer,
      updateChangedFlags,
      defaultFlags
    )
  }
}
