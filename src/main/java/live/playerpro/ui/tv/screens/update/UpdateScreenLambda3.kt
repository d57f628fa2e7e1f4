/*
 * Handles results passed back to the update screen, choosing the behaviour by classId. Ids 0 and 1
 * receive a map of permission results, ids 2 and 4 check the install permission again, and every
 * other id receives a downloaded File to install. Every path reads the updater from the shared
 * holder, which must be filled before invoke runs, and then calls the updater's own callbacks or
 * methods.
 */
package live.playerpro.ui.tv.screens.update

import kotlin.jvm.internal.Ref
import live.playerpro.util.AppUpdater
import java.io.File

class UpdateScreenLambda3(
    private val updaterRef: Ref.ObjectRef<AppUpdater>,
    private val classId: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId) {
            // Result of the storage permission request
            0, 1 -> {
                // The cast expects a map of permission names to Boolean results; all returns true
                // on an empty map, so a map with no entries counts as granted.
                val permissions = p1 as Map<*, *>
                val granted = permissions.all { it.value as Boolean }
                // An empty holder throws the same exception that reading an uninitialized lateinit
                // property would.
                val updater = updaterRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property updater has not been initialized")
                if (granted) {
                    // Once storage is granted, the flow moves on to the install permission step
                    // instead of reporting success straight away.
                    updater.requestInstallPermission()
                } else {
                    updater.onPermissionsDenied.invoke()
                }
            }

            // Return from the install permission settings
            2 -> {
                // p1 is ignored here; the updater is asked again whether the install permission is
                // now held.
                val updater = updaterRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property updater has not been initialized")
                if (updater.hasInstallPermission()) {
                    updater.onPermissionsGranted.invoke()
                } else {
                    updater.onPermissionsDenied.invoke()
                }
            }

            // This does the same check as id 2, but any exception, including one from an empty
            // holder, is printed instead of thrown.
            4 -> {
                try {
                    val updater = updaterRef.element
                        ?: throw UninitializedPropertyAccessException("lateinit property updater has not been initialized")
                    if (updater.hasInstallPermission()) {
                        updater.onPermissionsGranted.invoke()
                    } else {
                        updater.onPermissionsDenied.invoke()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Download finished
            else -> {
                // Any id other than 0, 1, 2 and 4 lands here, and p1 must then be a File; any
                // other value throws ClassCastException.
                val file = p1 as File
                val updater = updaterRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property updater has not been initialized")
                updater.installApk(file)
            }
        }
    }
}
