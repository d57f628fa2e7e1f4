package live.playerpro.ui.phone.screens.premium

import com.ogury.ad.internal.`j2$$ExternalSyntheticLambda0`

import live.playerpro.model.UserPlan

class LoginFormLambda7(
  private val onSuccess: `j2$$ExternalSyntheticLambda0`,
  val classId: Int,
) : Function1<UserPlan?, Unit> {
  /**
   * The plan and classId are ignored, and every call runs onSuccess, even with a null plan.
   */
  public override fun invoke(it: UserPlan?): Unit {
    var onSuccess: `j2$$ExternalSyntheticLambda0` = this.onSuccess
    onSuccess.invoke()
  }
}
