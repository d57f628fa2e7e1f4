/*
 * Re-invokes the Plans composable with the captured plan list; classId and both changed arguments
 * are ignored, and flags come from updateChangedFlags(1).
 */
package live.playerpro.ui.phone.screens.premium

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl

import coil.util._Bitmaps

import live.playerpro.model.UserPlan

public class PremiumScreenPlansLambda(
  changed: Int,
  val classId: Int,
  private val plans: List<UserPlan>,
) : Function2<ComposerImpl, Int, Unit> {
  public override fun invoke(composer: ComposerImpl, changed: Int): Unit {
    _Bitmaps.Plans(this.plans, composer, AnchoredGroupPath.updateChangedFlags(1))
  }
}
