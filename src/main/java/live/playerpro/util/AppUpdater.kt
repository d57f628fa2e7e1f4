/*
 * Downloads an APK from a given URL into the app's external files directory and reports progress
 * and the outcome through callbacks on the main thread. It then hands the finished file to the
 * system package installer. Callers can check and request the unknown-sources install permission
 * first, and on Android 10 and below can also check write storage permission. The companion object
 * holds a shared analytics instance for screen-view logging, plus a suspend check that fetches and
 * parses an update feed. installApk takes the file that onDone receives.
 */
package live.playerpro.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.playerpro.util.net.Requester
import live.playerpro.util.net.Response
import okhttp3.OkHttpClient
import okhttp3.Request

@Suppress("DEPRECATION")
class AppUpdater(
    private val context: Context,
    private val apkUrl: String,
    private val onProgress: (Int) -> Unit,
    private val onDone: (File) -> Unit,
    private val onError: (String) -> Unit,
    private val installPermissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult>,
    val storagePermissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
    val onPermissionsDenied: () -> Unit,
    val onPermissionsGranted: () -> Unit
) {
    companion object {
        /**
         * Stays null until assigned from outside this class, and while it is null both logging
         * functions do nothing.
         */
        var firebaseAnalytics: FirebaseAnalytics? = null

        // Function to track any screen manually
        fun logScreenView(screenName: String? = null) {
            // Exceptions from building or sending the event are caught and printed rather than
            // passed to the caller.
            try {
                if (screenName != null) {
                    firebaseAnalytics?.let { firebaseAnalytics ->
                        val bundle = Bundle().apply {
                            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                            putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
                        }
                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Function to track screen views in TV mode
        fun logTvScreenView(screenName: String? = null) {
            try {
                if (screenName != null) {
                    firebaseAnalytics?.let { firebaseAnalytics ->
                        val bundle = Bundle().apply {
                            // The prefix separates TV screens under the same event, so "Home" is
                            // logged as "TV Home".
                            putString(FirebaseAnalytics.Param.SCREEN_NAME, "TV $screenName")
                            putString(FirebaseAnalytics.Param.SCREEN_CLASS, "TvActivity")
                        }
                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        suspend fun checkUpdate(): UpdateData? {
            // The system property playerpro.updateUrl points the feed at another server.
            val url = System.getProperty("playerpro.updateUrl") ?: "https://updates.example/update"
            // Any response other than Response.Success yields null.
            return when (val res = Requester().get(url)) {
                is Response.Success -> {
                    val body = res.body
                    // A body of five or fewer characters after trimming, such as "{}" or a blank
                    // string, is treated as no update and is not parsed.
                    if (body.trim().length > 5) {
                        try {
                            // Malformed JSON throws here, and the catch below turns it into null.
                            val update = Gson().fromJson(body, UpdateData::class.java)
                            // Only feed versions above 8 are returned, so a version of 8 or lower
                            // gives null, the same as no update.
                            if (update.version > 8) {
                                update
                            } else null
                        } catch (e: Exception) {
                            e.message
                            e.printStackTrace()
                            null
                        }
                    } else null
                }
                else -> null
            }
        }
    }

    private val client = OkHttpClient()
    private var job: Job? = null
    /**
     * Holds the last percentage reported and is set on the main thread together with onProgress.
     */
    private val downloadProgress = MutableStateFlow(0)
    private val fileName = "update.apk"
    /**
     * Computed once at construction from the running SDK level, and true only on API 29 and below.
     */
    private val needsStoragePermission: Boolean = Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q // Android 10 and below

    fun hasInstallPermission(): Boolean {
        // Before Android 8 there is no per-app install permission to check, so this returns true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val pm = context.packageManager
            pm.canRequestPackageInstalls()
        } else true
    }

    fun needsStoragePermission(): Boolean {
        // On API 30 and above this is false whether or not the permission is granted.
        return needsStoragePermission &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
    }

    fun requestInstallPermission() {
        // When installs are already allowed, the settings screen is skipped and
        // onPermissionsGranted runs at once.
        if (!hasInstallPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                    data = "package:${context.packageName}".toUri()
                }
                // The result of the settings screen comes back through the caller-supplied
                // launcher's callback.
                installPermissionLauncher.launch(intent)
            } else {
                val intent = Intent(Settings.ACTION_SECURITY_SETTINGS).apply {
                    // NEW_TASK is required because context may not be an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        } else {
            onPermissionsGranted()
        }
    }

    fun startDownload() {
        // Each call launches a new coroutine in a fresh IO scope and replaces job, so
        // cancelDownload stops only the most recent download.
        job = CoroutineScope(Dispatchers.IO).launch {
            try {
                val request = Request.Builder().url(apkUrl).build()
                // This is a blocking call, which is acceptable here because it runs on the IO
                // dispatcher.
                val response = client.newCall(request).execute()

                response.use {
                    // A non-2xx status reports an error on the main thread and ends the download
                    // before any file is opened.
                    if (!response.isSuccessful) {
                        withContext(Dispatchers.Main) {
                            onError("Failed to download file")
                        }
                        return@launch
                    }

                    val body = response.body ?: return@launch
                    val contentLength = body.contentLength()
                    val input = body.byteStream()
                    // Output opens at the start of update.apk, replacing any file of that name
                    // left by an earlier run.
                    FileOutputStream(File(context.getExternalFilesDir(null), fileName)).use { output ->

                        var bytesDownloaded = 0L
                        val buffer = ByteArray(8192)
                        var count: Int

                        while (input.read(buffer).also { count = it } != -1) {
                            // Once the job is cancelled, this throws between chunks and the loop
                            // stops writing.
                            ensureActive()
                            output.write(buffer, 0, count)
                            bytesDownloaded += count

                            // contentLength is -1 when the server sends no length, and in that
                            // case no progress is reported, only onDone. Multiplying before
                            // dividing keeps Long precision: 1,024,000 of 4,096,000 bytes gives
                            // 1,024,000*100/4,096,000 = 25.
                            if (contentLength > 0) {
                                val progress = (bytesDownloaded * 100 / contentLength).toInt()
                                // The switch to Main happens for every chunk so that callbacks can
                                // update UI state.
                                withContext(Dispatchers.Main) {
                                    downloadProgress.update { progress }
                                    onProgress(progress)
                                }
                            }
                        }

                        output.flush()
                    }
                    input.close()
                }

                // Reached only after the output has been flushed and closed, so onDone receives
                // the fully written file.
                withContext(Dispatchers.Main) {
                    onDone(File(context.getExternalFilesDir(null), fileName))
                }
            } catch (e: Exception) {
                // Network and file errors alike are reported by message, or as "Unknown error"
                // when the message is null.
                withContext(Dispatchers.Main) {
                    onError(e.message ?: "Unknown error")
                }
            }
        }
    }

    fun cancelDownload() {
        job?.cancel()
    }

    fun installApk(file: File) {
        val intent = Intent(Intent.ACTION_INSTALL_PACKAGE)

        val authority = "${context.packageName}.provider"
        // The authority must match a FileProvider declared as packageName plus ".provider" whose
        // paths include the external files directory. Otherwise getUriForFile throws.
        val fileUri: Uri = FileProvider.getUriForFile(context, authority, file)

        intent.data = fileUri
        // The read grant lets the installer open the content URI, and NEW_TASK allows starting
        // from a non-Activity context.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)

        // Close the hosting activity after install, unwrapping context wrappers to find it
        var activityContext: Context? = context
        // Follows the baseContext chain until it reaches an Activity or a context that is not a
        // wrapper. If no Activity is found, nothing is finished.
        while (activityContext !is Activity && activityContext is ContextWrapper) {
            activityContext = activityContext.baseContext
        }
        (activityContext as? Activity)?.finish()
    }
}
