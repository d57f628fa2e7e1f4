package live.playerpro.ui.tv.screens.update

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.tv.material3.LocalContentColor
import androidx.tv.material3.MaterialTheme
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import live.playerpro.LocalNavController
import live.playerpro.util.AppUpdater
import live.playerpro.util.UpdateData

/**
 * Checks the update feed once and opens the update screen when a newer version is offered, once
 * the navigation graph is set (it waits for the playlists).
 */
@Composable
fun CheckUpdate() {
    val navController = LocalNavController.current
    LaunchedEffect(Unit) {
        navController.currentBackStackEntryFlow.first()
        // The feed is read on an IO thread; the navigation comes back to the main thread.
        withContext(Dispatchers.Main) { checkUpdateAndNavigate(navController) }
    }
}

/**
 * The TV update screen: it reads the feed again, offers the update, asks for the permission to
 * install apps when it is missing, downloads with progress and installs. A spinner shows until the
 * feed has answered.
 */
@Composable
fun UpdateScreen() {
    val context = LocalContext.current
    val navController = LocalNavController.current
    val updateData = remember { mutableStateOf<UpdateData?>(null) }
    val updateState = remember { mutableStateOf(UpdateState.Available) }
    val waitingPermission = remember { mutableStateOf(false) }
    val downloadProgress = remember { mutableIntStateOf(0) }
    val updater = remember { Ref.ObjectRef<AppUpdater>() }
    LaunchedEffect(Unit) { loadUpdateData(updateData) }
    val installLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        UpdateScreenLambda3(updater, 2)(it)
    }
    val storageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        UpdateScreenLambda3(updater, 0)(mapOf(Manifest.permission.WRITE_EXTERNAL_STORAGE to it))
    }
    val data = updateData.value
    if (data == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = Color.White) }
        return
    }
    if (updater.element == null) {
        updater.element = AppUpdater(
            context, data.url,
            onProgress = { downloadProgress.intValue = it },
            onDone = { UpdateScreenLambda3(updater, 3)(it) },
            onError = { updateState.value = UpdateState.Available },
            installPermissionLauncher = installLauncher,
            storagePermissionLauncher = storageLauncher,
            onPermissionsDenied = { updateState.value = UpdateState.PermissionNotGranted },
            onPermissionsGranted = UpdateScreenLambda8(updater, updateState, 0)
        )
    }
    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onBackground) {
        UpdateScreenContent(updateState, updateData, updater, context, navController, waitingPermission, downloadProgress)
    }
}
