/*
 * Requests the POST_NOTIFICATIONS runtime permission through the given launcher, but only on API
 * 33 (TIRAMISU) or later and only when the permission is not already granted.
 */
package live.playerpro.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat

public suspend fun notificationsPermissionLaunch(context: Context,
        permissionLauncher: ManagedActivityResultLauncher<String, Boolean>) {
    // Below API 33 this is not a runtime permission, so the function returns without launching
    // anything.
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED) {
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
