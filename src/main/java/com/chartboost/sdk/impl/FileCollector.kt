/*
 * Gathers stateless helpers for an SDK: building an error JSON string, reading network state to
 * decide online status and a numeric connection type, fitting a SurfaceView to a video's aspect
 * ratio, formatting the local time zone offset, and listing files. The network helpers build on
 * each other: getActiveNetworkInfo goes through getConnectivityManager, and both isOnline and
 * getConnectionType start from getActiveNetworkInfo. System service failures are logged and turned
 * into null rather than thrown. Downloads read from a DownloadManager's index come back wrapped in
 * DownloadWrapper.
 */
package com.chartboost.sdk.impl

import android.app.UiModeManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.view.Gravity
import android.view.SurfaceView
import android.widget.FrameLayout
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

internal abstract class FileCollector {
    companion object {
        /**
         * JvmField exposes this as a plain static field to Java callers; nothing in this class
         * assigns or reads it.
         */
        @JvmField
        var uiModeManager: UiModeManager? = null

        /**
         * Writes into the caller's object, so the passed json is changed too; with a null
         * apiMethod, org.json removes the response key instead of storing null.
         */
        fun createErrorJson(json: JSONObject, errorMessage: String, apiMethod: String?): String {
            try {
                json.put("error", errorMessage)
                json.put("response", apiMethod)
            } catch (e: Exception) {
                logError("Cannot create error json for the event", e)
            }
            return json.toString()
        }

        /**
         * Copies elements by index, keeping their order in the returned list.
         */
        fun JSONArray.asList(): List<Any> {
            val list = mutableListOf<Any>()
            for (it in 0 until length()) {
                list += get(it)
            }
            return list
        }

        /**
         * A null context and a failed lookup both give null; only the failure is logged.
         */
        fun getConnectivityManager(context: Context?): ConnectivityManager? = runCatching {
            context?.run {
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }
        }.onFailure { e ->
            logException("Cannot retrieve connectivity manager", e)
        }.getOrNull()

        fun getActiveNetworkInfo(context: Context?): NetworkInfo? = runCatching {
            getConnectivityManager(context)?.run {
                activeNetworkInfo
            }
        }.onFailure { e ->
            logException("Cannot retrieve active network info", e)
        }.getOrNull()

        /**
         * Return true if the device has an connected active network connection
         * @param context is a context
         */
        fun isOnline(context: Context?): Boolean {
            val networkInfo = getActiveNetworkInfo(context)
            // On API 23 and later, the validated capability of the active network decides the
            // result whenever it can be read, so a connected network without validated access
            // counts as offline.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getConnectivityManager(context)?.run {
                    runCatching {
                        getNetworkCapabilities(activeNetwork)
                    }.onFailure { e ->
                        logException("Cannot retrieve network capabilities", e)
                    }.getOrNull()
                }?.let {
                    return it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                }
            }
            // Falls back to the older NetworkInfo check when capabilities are unavailable or the
            // device is below API 23.
            return networkInfo?.isConnected == true
        }

        fun getConnectionType(context: Context?): Int {
            val networkInfo = getActiveNetworkInfo(context)
            // Stays 1 when nothing is connected or the type is neither mobile (0) nor Wi-Fi (1).
            var connectionType = 1
            if (networkInfo != null && networkInfo.isConnected) {
                val type = networkInfo.type
                val subtype = networkInfo.subtype
                // Example: a connected mobile network with subtype 13 gives 7, while an unlisted
                // subtype such as 16 lands in else and gives 4.
                connectionType = if (type == 0) {
                    when (subtype) {
                        1, 2, 4, 7, 11 -> {
                            5 // Cellular: 2G
                        }
                        3, 5, 6, 8, 9, 10, 12, 14, 15 -> {
                            6 // Cellular: 3G
                        }
                        13 -> {
                            7 // Cellular: 4G
                        }
                        20 -> {
                            8 // 5G
                        }
                        else -> {
                            4 // Other cellular connections
                        }
                    }
                } else if (type == 1) {
                    3 // WiFi
                } else {
                    connectionType
                }
            }
            return connectionType
        }

        fun Download.wrapDownload(): DownloadWrapper = DownloadWrapper(this)

        fun fixSurfaceViewAspectRatio(
            view: SurfaceView?,
            videoWidth: Int,
            videoHeight: Int,
            viewWidth: Int,
            viewHeight: Int
        ) {
            view?.run {
                // Example: a 1920x1080 video in a 1000x1000 view gives widthRatio 0.52 and
                // heightRatio 0.93, so the else branch keeps width 1000 and sets height to 1000 /
                // 1.78 = 562.
                val widthRatio = viewWidth.toFloat() / videoWidth
                val heightRatio = viewHeight.toFloat() / videoHeight
                val videoAR = videoWidth.toFloat() / videoHeight

                layoutParams = (layoutParams as? FrameLayout.LayoutParams)?.apply {
                    if (widthRatio > heightRatio) {
                        width = (viewHeight * videoAR).toInt()
                        height = viewHeight
                    } else {
                        width = viewWidth
                        height = (viewWidth / videoAR).toInt()
                    }
                    gravity = Gravity.CENTER
                }
            }
        }

        /**
         * The ZZZZ pattern with Locale.US yields a GMT-prefixed offset such as GMT-05:00, and
         * formatting the current date lets daylight saving time count.
         */
        fun getTimezoneOffset(): String = SimpleDateFormat("ZZZZ", Locale.US).apply {
            timeZone = TimeZone.getDefault()
        }.format(Date())

        fun DownloadManager.getDownloads(): List<DownloadWrapper> {
            val list = mutableListOf<DownloadWrapper>()
            // use closes the cursor even if reading a download throws.
            downloadIndex.getDownloads().use { cursor ->
                while (cursor.moveToNext()) {
                    list.add(cursor.download.wrapDownload())
                }
            }
            return list
        }

        fun listMediaFiles(directory: File): List<File> {
            val result = mutableListOf<File>()
            // listFiles gives null for a non-directory or an I/O error, which returns an empty
            // list.
            for (file in directory.listFiles() ?: return result) {
                // Files named .nomedia are skipped at every depth of the recursion.
                if (file.isFile && file.name != ".nomedia") {
                    result.add(file)
                } else if (file.isDirectory) {
                    result.addAll(listMediaFiles(file))
                }
            }
            return result
        }
    }
}
