/*
 * Sends the install referrer to the ad service once per install, with a preferences flag that
 * makes later attempts fail. tryRecordReferrer checks initialization and the flag, then launches a
 * main-scope coroutine. The coroutine collects request data, requires a referrer, calls
 * logReferrer and only then sets the flag. Exceptions inside it are only logged at debug level.
 */
package com.zenvovel.ads

import android.content.Context
import androidx.core.content.edit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal object InstallReferrerRecorder {

    private val scope by lazy { MainScope() }

    private val exceptionHandler = ExceptionLogger()

    fun isReferrerRecorded(context: Context): Boolean {
        return PreferencesStore.get(context).getBoolean(
            "installReferrerRecorded", false
        )
    }

    /**
     * Returns true once the coroutine is launched, whatever its outcome, and false if
     * checkInitialized throws or the flag is already set.
     */
    fun tryRecordReferrer(context: Context): Boolean = runCatching {
        ZenvovelSdk.checkInitialized()
        require(!isReferrerRecorded(context))
        launchRecording(context)
    }.isSuccess

    fun recordReferrerWhenReady(context: Context) {
        ZenvovelSdk.wait { tryRecordReferrer(context) }
    }

    private fun launchRecording(
        context: Context
    ): Job = scope.launch(exceptionHandler) {
        val request = DataCollector.collect(
            context = context,
            includeInstalledApps = false
        )

        require(request.app?.installReferrer != null) { "Install referrer is not available" }

        ServiceLocator.service.logReferrer(request)

        // Set only after logReferrer returns, so a missing referrer or failed send leaves the flag
        // unset for a retry.
        PreferencesStore
            .get(context)
            .edit { putBoolean("installReferrerRecorded", true) }
    }

    private class ExceptionLogger :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ZenvovelLog.d("Failed to record install referrer", exception)
        }

    }

}
