/*
 * Click handlers for the update screen's buttons, choosing the behaviour by classId. Ids 0 and 1
 * drive the download and write an UpdateState into state. Any other id writes true into state as a
 * waiting-permission flag and starts a permission request. The updater is read from the shared
 * holder at click time, so the holder must be filled before any button is pressed.
 */
package live.playerpro.ui.tv.screens.update

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import live.playerpro.util.AppUpdater

class UpdateScreenLambda8(
    private val updaterRef: Ref.ObjectRef<AppUpdater>,
    state: MutableState<*>,
    private val classId: Int
) : () -> Unit {
    // Holds the update state for ids 0 and 1, the waiting-permission flag otherwise
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override fun invoke() {
        when (classId) {
            0 -> {
                val updater = updaterRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property updater has not been initialized")
                updater.startDownload()
                // The state changes only after startDownload returns, so an exception thrown there
                // leaves the screen as it was.
                state.value = UpdateState.InProgress
            }

            1 -> {
                val updater = updaterRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property updater has not been initialized")
                // The download starts only when no storage permission is needed and the install
                // permission is already held; otherwise the screen switches to the permission
                // request layout.
                if (!updater.needsStoragePermission() && updater.hasInstallPermission()) {
                    updater.startDownload()
                    state.value = UpdateState.InProgress
                } else {
                    state.value = UpdateState.PermissionNeeded
                }
            }

            else -> {
                // The flag is set before the holder is read, so it is already true even if the
                // next line throws.
                state.value = true
                val updater = updaterRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property updater has not been initialized")
                if (updater.needsStoragePermission()) {
                    updater.storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                } else {
                    updater.requestInstallPermission()
                }
            }
        }
    }
}
