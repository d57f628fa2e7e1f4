/*
 * Reads a notification's extras from the activity's launch intent and copies them into Compose
 * state holders that drive a message dialog. Only a "type" extra that parses to 4 is handled, and
 * a missing or non-numeric type counts as 1, which is ignored. Any exception is sent to
 * Crashlytics instead of being thrown.
 */
package live.playerpro

import androidx.compose.runtime.MutableState
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class MainActivityHandleNotifications1(
    private val activity: MainActivity,
    private val titleState: MutableState<String>,
    private val msgState: MutableState<String>,
    private val btnState: MutableState<String?>,
    private val urlState: MutableState<String?>,
    private val showDialogState: MutableState<Boolean>
) {
    operator fun invoke() {
        try {
            if (activity.intent.hasExtra("type")) {
                val type = activity.intent.getStringExtra("type")?.toIntOrNull() ?: 1
                if (type == 4) {
                    // Without a title extra the app name is used, but a title extra holding null
                    // gives an empty title.
                    titleState.value = if (activity.intent.hasExtra("title")) activity.intent.getStringExtra("title") ?: "" else activity.getString(R.string.app_name)
                    msgState.value = if (activity.intent.hasExtra("msg")) activity.intent.getStringExtra("msg") ?: "" else ""
                    btnState.value = if (activity.intent.hasExtra("btn")) activity.intent.getStringExtra("btn") else null
                    urlState.value = if (activity.intent.hasExtra("url")) activity.intent.getStringExtra("url") else null
                    // An empty or missing message leaves the dialog's visibility unchanged, even
                    // though the other fields were overwritten.
                    if (msgState.value.isNotEmpty()) {
                        showDialogState.value = true
                    }
                }
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }
}
