/*
 * Adapts a no-argument success callback to a one-argument plan callback, ignoring the plan and
 * classId.
 */
package live.playerpro.ui.phone.screens.premium

import live.playerpro.model.UserPlan

class LoginFormLambda7(
  private val onSuccess: () -> Unit,
  val classId: Int,
) : Function1<UserPlan?, Unit> {
  public override fun invoke(it: UserPlan?): Unit {
    var onSuccess: () -> Unit = this.onSuccess
    onSuccess.invoke()
  }
}
