/*
 * Keeps the user's plan and premium code as state flows and saves the code in the "plpro" shared
 * preferences. loginByCode reads the login URL from remote config and sends the code and device id
 * through a Requester on the IO dispatcher. If the reply parses as a UserPlan, it updates the
 * flows, PlayerObject.userCode and the saved code, then calls onSuccess. Any failure removes the
 * saved code and calls onFail. logout signs out of Firebase, removes the saved email, password and
 * code, and sets plan and code to null.
 */
package live.playerpro.viewmodel

import android.content.Context
import androidx.core.content.edit
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import live.playerpro.App
import live.playerpro.data.remote.firebase.RemoteConfigDataSource
import live.playerpro.model.UserPlan
import live.playerpro.util.getDeviceId
import live.playerpro.util.net.Requester
import live.playerpro.util.net.Response
import live.playerpro.util.player.PlayerObject

class AuthViewModel(
    context: Context,
    val remoteConfigDataSource: RemoteConfigDataSource
) {

    companion object {
        /**
         * Declared in the companion, so every instance shares one value.
         */
        var showAds: Boolean = true
    }

    /**
     * Null until a login succeeds and null again after logout; AuthViewModelLogin1 also writes it
     * directly.
     */
    val _plan = MutableStateFlow<UserPlan?>(null)
    val plan = _plan.asStateFlow()

    /**
     * Has no read-only view here. AuthViewModelLogin1 sets it to the email on success, and both
     * login paths set it to null on failure.
     */
    val _userEmail = MutableStateFlow<String?>(null)

    val _userCode = MutableStateFlow<String?>(null)
    val userCode = _userCode.asStateFlow()

    val appContext = context

    fun loginByCode(
        code: String,
        onFail: () -> Unit,
        onSuccess: (UserPlan) -> Unit
    ) {
        // If the device id can't be read, the login still goes ahead and sends an empty device
        // value.
        val deviceId = try {
            getDeviceId( appContext)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val loginUrl = remoteConfigDataSource.getString( "login_url")
        val loginData = mapOf(
            "code" to code,
            "device" to deviceId
        )
        // The work runs on the IO dispatcher, so onFail and onSuccess are called on a background
        // thread, not the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val requester = Requester()
            requester.post(loginData)
            when (val response = requester.get(loginUrl)) {
                is Response.Failure -> {
                    _userEmail.value = null
                    App.instance.getSharedPreferences("plpro", Context.MODE_PRIVATE)
                        .edit {
                            remove("premium_code")
                        }
                    onFail()
                }

                is Response.Success -> {
                    try {
                        // Parsing runs before any state changes, so malformed JSON leaves plan,
                        // code and preferences as they were and goes to onFail.
                        val plan: UserPlan = Gson().fromJson(response.body, UserPlan::class.java)
                        _plan.value = plan
                        _userCode.value = code
                        PlayerObject.userCode = code
                        App.instance.getSharedPreferences("plpro", Context.MODE_PRIVATE)
                            .edit {
                                putString("premium_code", code)
                            }
                        onSuccess.invoke(plan)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onFail()
                    }
                }
            }
        }
    }

    fun logout() {
        Firebase.auth.signOut()
        App.instance.getSharedPreferences("plpro", Context.MODE_PRIVATE)
            .edit {
                remove("premium_email")
                remove("premium_pass")
                remove("premium_code")
            }

        _plan.value = null
        _userCode.value = null
        // Reads the flow that was just cleared, so PlayerObject.userCode becomes null.
        PlayerObject.userCode = _userCode.value
    }
}
