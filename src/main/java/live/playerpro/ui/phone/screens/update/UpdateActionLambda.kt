/*
 * Turns a press of the update dialog's download button into one of two outcomes: a started
 * download with the downloading dialog shown, or the permission info. The updater is shared
 * through a Ref and read fresh each time it is needed, so it must be assigned before the button
 * can be pressed.
 */
package live.playerpro.ui.phone.screens.update

import live.playerpro.util.AppUpdater

/**
 * Download button of the update dialog.
 * Kind 0 starts the download right away; any other kind first checks the storage and
 * install permissions and shows the permission info when one of them is missing.
 */
class UpdateActionLambda(
    private val updaterRef: kotlin.jvm.internal.Ref.ObjectRef<AppUpdater?>,
    private val showPermissionInfo: androidx.compose.runtime.MutableState<Boolean>,
    private val showDownloadingDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val kind: Int = 0
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            // The Ref is read when the action runs, not when it is built, so an updater assigned
            // later is still seen; a null element throws as an unset lateinit property would.
            val updater = updaterRef.element
                ?: throw UninitializedPropertyAccessException("lateinit property updater has not been initialized")
            updater.startDownload()
            // Clearing this flag leaves only the downloading dialog shown.
            showPermissionInfo.value = false
            showDownloadingDialog.value = true
        } else {
            val u = updaterRef.element
                ?: throw UninitializedPropertyAccessException("lateinit property updater has not been initialized")
            // The storage permission is checked first; when it is still needed, the install
            // permission is not checked at all.
            if (u.needsStoragePermission()) {
                showPermissionInfo.value = true
            } else {
                val u2 = updaterRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property updater has not been initialized")
                if (u2.hasInstallPermission()) {
                    val u3 = updaterRef.element
                        ?: throw UninitializedPropertyAccessException("lateinit property updater has not been initialized")
                    u3.startDownload()
                    // Unlike kind 0, the permission info flag is left unchanged on this path.
                    showDownloadingDialog.value = true
                } else {
                    showPermissionInfo.value = true
                }
            }
        }
    }
}
