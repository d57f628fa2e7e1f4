package live.playerpro.ui.tv.screens.update

/** What the update screen shows: the offer, the download, or the install permission prompt. */
enum class UpdateState { Available, InProgress, PermissionNeeded, PermissionNotGranted }
