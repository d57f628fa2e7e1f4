/*
 * Asks for the notifications permission each time the composable enters the composition, unless
 * the user has chosen "do not allow". The launcher's result goes to NotificationsLambda1 together
 * with showDialog, and only showDialog being true draws the dialog. That choice is stored in the
 * "plpro" preferences, which later starts read before asking.
 */
package live.playerpro.util

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.edit
import live.playerpro.R
import live.playerpro.ui.phone.screens.player.LandscapeLambda12

/**
 * Asks for the notifications permission at start. When it is refused, a dialog explains why it is
 * needed and leads to the app's notification settings; "do not allow" stops the question.
 */
@Composable
fun NotificationsPermission() {
    val context = LocalContext.current
    // remember reads the preferences once per composition. "plpro" is the same file that
    // AbsAdProvider uses.
    val prefs = remember { context.getSharedPreferences("plpro", Context.MODE_PRIVATE) }
    // The state is typed Any? and compared with == true, so any value other than true hides the
    // dialog.
    val showDialog = remember { mutableStateOf<Any?>(false) }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), NotificationsLambda1(showDialog, 0))
    LaunchedEffect(Unit) {
        // The flag defaults to false, so the question is asked until "do not allow" has been
        // pressed.
        if (!prefs.getBoolean(NOTIFICATIONS_NOT_ALLOWED, false)) notificationsPermissionLaunch(context, permissionLauncher)
    }
    if (showDialog.value == true) {
        // Dismissing the dialog by back or an outside tap only closes it. Only the "do not allow"
        // button stores the flag.
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            title = { Text(stringResource(R.string.notifications)) },
            text = { Text(stringResource(R.string.notifications_permission_explanation)) },
            confirmButton = {
                Button(onClick = remember { LandscapeLambda12(context, showDialog, 7) }) { Text(stringResource(R.string.settings)) }
            },
            dismissButton = {
                Button(onClick = {
                    prefs.edit { putBoolean(NOTIFICATIONS_NOT_ALLOWED, true) }
                    showDialog.value = false
                }) { Text(stringResource(R.string.do_not_allow)) }
            }
        )
    }
}

/**
 * The key is private to this file, so only this file's code reads or writes it.
 */
private const val NOTIFICATIONS_NOT_ALLOWED = "notifications_not_allowed"
