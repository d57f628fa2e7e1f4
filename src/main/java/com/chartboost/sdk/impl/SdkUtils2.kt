/*
 * Shared helpers for caller-tagged logging, argument and ad-session checks, building and reading
 * JSON, looking up the app version name, bucketing playback progress and starting a progress loop.
 * Every log method goes through logInternal, which puts the caller's class and method before the
 * message. buildJson writes each pair through putSafely, so a bad value is logged instead of
 * thrown. getPackageVersionName caches its result in AppInfo and returns that cached value when
 * the lookup fails.
 */
package com.chartboost.sdk.impl

import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

internal object SdkUtils2 {
    var logLevel = SdkLog.Level.Error

    fun logDebug(message: String) {
        logInternal(SdkLog.Level.Debug, message, null)
    }

    fun logInfo(message: String) {
        logInternal(SdkLog.Level.Info, message, null)
    }

    fun logWarning(message: String) {
        logInternal(SdkLog.Level.Warning, message, null)
    }

    fun logError(message: String, throwable: Throwable?) {
        logInternal(SdkLog.Level.Error, message, throwable)
    }

    fun logException(message: String, throwable: Throwable?) {
        logInternal(SdkLog.Level.WTF, message, throwable)
    }

    fun logInternal(level: SdkLog.Level, message: String, throwable: Throwable?) {
        val tag = "[ChartboostMonetization]"
        // Prefix the message with the calling class and method
        val place = Thread.currentThread().stackTrace.getOrNull(8)
        // substringAfterLast keeps the whole name when there is no dot, so com.a.Foo becomes Foo
        // and Foo stays Foo; getOrNull leaves location empty when the stack is too shallow.
        val className = place?.className?.substringAfterLast('.', place.className)
        val location = if (place != null) "$className.${place.methodName}():" else ""
        val fullMessage = "$location $message"
        when (level) {
            SdkLog.Level.WTF -> Log.wtf(tag, fullMessage, throwable)
            else -> {}
        }
    }

    fun requireNonNull(reference: Any?, message: String) {
        require(reference != null) { message }
    }

    fun requireNotEmpty(value: String?, message: String) {
        require(!TextUtils.isEmpty(value)) { message }
    }

    fun checkNotFinished(adSession: AdSession) {
        check(!adSession.isFinished) { "AdSession is finished" }
    }

    fun checkStarted(adSession: AdSession) {
        // A session that was never started fails with the not-started message before the finished
        // check runs.
        check(adSession.isStarted) { "AdSession is not started" }
        checkNotFinished(adSession)
    }

    fun buildJson(vararg pairs: Pair<String, Any?>) = JSONObject().also { jsonObject ->
        for (pair in pairs) with(pair) {
            jsonObject.putSafely(first, second)
        }
    }

    /**
     * A JSONException from put is logged and dropped; in org.json a null value removes the key, so
     * buildJson leaves out null pairs.
     */
    fun JSONObject.putSafely(name: String, value: Any?) {
        try {
            put(name, value)
        } catch (e: JSONException) {
            logError("put ($name)", e)
        }
    }

    /**
     * Each key goes one level deeper, so keys a, b give this[a][b]; a missing or non-object level
     * gives null, and no keys returns the receiver.
     */
    fun JSONObject?.optNestedObject(vararg keys: String) = keys.fold(this) { jsonObject, s ->
        jsonObject?.optJSONObject(s)
    }

    fun getPackageVersionName():String? {
        try {
            val packageManager = (ContextHolder.contextReference?.get() ?: ContextHolder.context)?.packageManager
            val packageName = (ContextHolder.contextReference?.get() ?: ContextHolder.context)?.packageName
            if(packageManager != null && packageName!= null) {
                // API 33 and above use the PackageInfoFlags overload; older levels use the int
                // flags.
                val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
                } else {
                    packageManager.getPackageInfo(packageName,0)
                }
                info?.let {
                    AppInfo.appVersionName = info.versionName
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            logError("Exception raised while retrieving appVersionName: ${e.message}", null)
        }
        return AppInfo.appVersionName
    }

    // Maps playback progress in [0, 1] to a quartile index
    fun Float.toQuartile(): Int = when {
        // For example, 0f gives 0, 0.3f gives 2, 1f or more gives 5, and negative values give 1.
        this == 0.00f -> 0
        this < 0.25 -> 1
        this < 0.50 -> 2
        this < 0.75 -> 3
        this < 1.00 -> 4
        else -> 5
    }

    fun VideoProgressReporter.startProgressUpdate2() {
        logException("startProgressUpdate()", null)
        // The null check stops repeated calls from launching a second loop while a job is stored
        // on the reporter.
        if (job == null) {
            job = CoroutineScope(coroutineDispatcher).launch(block = PlaybackTickLoop(this@startProgressUpdate2))
        }
    }
}
