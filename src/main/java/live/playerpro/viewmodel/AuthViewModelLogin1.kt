/*
 * Logs in with email and password as a suspend call inside the caller's coroutine. The requester
 * gets loginData first, and the result of the get on loginUrl decides the outcome. On success it
 * parses a UserPlan, puts the plan and email into the given AuthViewModel's flows, saves email and
 * password under "plpro" and calls onSuccess. On failure it sets the email to null, removes both
 * saved keys and calls onFail.
 */
package live.playerpro.viewmodel

import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import live.playerpro.App
import live.playerpro.model.UserPlan
import live.playerpro.util.net.Requester
import live.playerpro.util.net.Response

/**
 * Posts the login data and, on success, stores the returned plan and the credentials.
 */
class AuthViewModelLogin1(
  private val loginData: Map<String, String>,
  private val loginUrl: String,
  private val viewModel: AuthViewModel,
  private val onFail: () -> Unit,
  private val email: String,
  private val onSuccess: (UserPlan) -> Unit,
  private val password: String
) {

  public suspend operator fun invoke() {
    val requester = Requester()
    requester.post(loginData)
    when (val response = requester.get(loginUrl)) {
      is Response.Failure -> {
        viewModel._userEmail.value = null
        App.instance.getSharedPreferences("plpro", Context.MODE_PRIVATE)
          .edit {
            remove("premium_email")
            remove("premium_pass")
          }
        onFail()
      }

      is Response.Success -> {
        try {
          // If parsing throws, no flow or preference has changed yet, and onFail runs instead of
          // onSuccess.
          val plan: UserPlan = Gson().fromJson(response.body, UserPlan::class.java)
          viewModel._plan.value = plan
          viewModel._userEmail.value = email
          App.instance.getSharedPreferences("plpro", Context.MODE_PRIVATE)
            .edit {
              putString("premium_email", email)
              putString("premium_pass", password)
            }
          onSuccess(plan)
        } catch (e: Exception) {
          e.printStackTrace()
          onFail()
        }
      }
    }
  }
}
