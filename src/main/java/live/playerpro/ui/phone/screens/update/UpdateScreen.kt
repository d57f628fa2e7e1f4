package live.playerpro.ui.phone.screens.update

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlin.jvm.internal.Ref
import live.playerpro.R
import live.playerpro.util.AppUpdater
import live.playerpro.util.UpdateData

/**
 * Checks the update feed once; when a newer version is offered, a dialog tells about it and
 * downloads and installs it, asking first for the permissions that are missing. A mandatory
 * update closes the activity when the dialog is dismissed.
 */
@Composable
fun CheckUpdate() {
    val context = LocalContext.current
    val updateData = remember { mutableStateOf<UpdateData?>(null) }
    val updateAvailable = remember { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(Unit) { applyUpdateCheck(updateData, updateAvailable) }

    val showPermissionInfo = remember { mutableStateOf(false) }
    val showDownloadingDialog = remember { mutableStateOf(false) }
    val progress = remember { mutableIntStateOf(0) }
    val updaterRef = remember { Ref.ObjectRef<AppUpdater?>() }
    // Back from the install-unknown-apps settings: download when it was granted.
    val installLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        UpdateActionLambda(updaterRef, showPermissionInfo, showDownloadingDialog, 1)()
    }
    val storageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) updaterRef.element?.requestInstallPermission() else showPermissionInfo.value = true
    }

    val data = updateData.value
    if (updateAvailable.value != true || data == null) return
    if (updaterRef.element == null) {
        updaterRef.element = AppUpdater(
            context, data.url,
            onProgress = { progress.intValue = it },
            onDone = { file -> updaterRef.element?.installApk(file) },
            onError = { showDownloadingDialog.value = false },
            installPermissionLauncher = installLauncher,
            storagePermissionLauncher = storageLauncher,
            onPermissionsDenied = { showPermissionInfo.value = true },
            onPermissionsGranted = UpdateActionLambda(updaterRef, showPermissionInfo, showDownloadingDialog, 0)
        )
    }
    val onDismiss = UpdateDismissLambda(data, context) { updateAvailable.value = false }
    val dismissText = stringResource(if (data.mandatory) R.string.close else R.string.later)

    when {
        showDownloadingDialog.value -> AlertDialog(
            onDismissRequest = {},
            title = { Text(stringResource(R.string.downloading)) },
            text = {
                Column {
                    LinearProgressIndicator(progress = { progress.intValue / 100f })
                    Text("${progress.intValue}%")
                }
            },
            confirmButton = {},
            dismissButton = {
                TextButton(onClick = {
                    updaterRef.element?.cancelDownload()
                    showDownloadingDialog.value = false
                    onDismiss()
                }) { Text(stringResource(R.string.cancel)) }
            }
        )

        showPermissionInfo.value -> AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(stringResource(R.string.update_grant_permission)) },
            text = { Text(stringResource(R.string.update_grant_permission_summary)) },
            confirmButton = {
                TextButton(onClick = {
                    val updater = updaterRef.element!!
                    if (updater.needsStoragePermission()) storageLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    else updater.requestInstallPermission()
                }) { Text(stringResource(R.string.update_grant_permission)) }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } }
        )

        else -> AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(stringResource(R.string.update_available, data.versionName)) },
            text = { Text(data.changes ?: stringResource(R.string.update_summary)) },
            confirmButton = {
                TextButton(onClick = UpdateActionLambda(updaterRef, showPermissionInfo, showDownloadingDialog, 1)) {
                    Text(stringResource(R.string.update_start))
                }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } }
        )
    }
}

/** The activity this context stands for, or null. */
fun getComponentActivity(context: Context): ComponentActivity? = when (context) {
    is ComponentActivity -> context
    is ContextWrapper -> getComponentActivity(context.baseContext)
    else -> null
}
