/*
 * Re-invokes a premium composable with the captured plan, ignoring both constructor and call
 * changed values.
 */
package live.playerpro.ui.phone.screens.premium

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl

import coil.size.Dimension

import live.playerpro.model.UserPlan

// classId 0 composes Premium, any other value composes Premium$1.
class PremiumLambda0(
  private val plan: UserPlan?,
  changed: Int,
  val classId: Int,
) : Function2<ComposerImpl, Int, Unit> {
  public override fun invoke(composer: ComposerImpl, changed: Int): Unit {
    when (classId) {
      0 -> Dimension.Premium(this.plan, composer, AnchoredGroupPath.updateChangedFlags(1))
      else -> Dimension.`Premium$1`(this.plan!!, composer, AnchoredGroupPath.updateChangedFlags(1))
    }
  }
}
