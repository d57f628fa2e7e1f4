/*
 * Wraps the callback-based User Messaging Platform consent API in suspend functions that fetch
 * consent information, show the form when required, or load a form. Each callback goes through a
 * listener class that resumes a cancellable continuation.
 */
package com.zenvovel.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.android.ump.FormError
import kotlinx.coroutines.suspendCancellableCoroutine

internal object ConsentManager2 {

    suspend fun requestConsentInfo(activity: Activity): ConsentInformation {
        val consentInfo = UserMessagingPlatform.getConsentInformation(activity)
        consentInfo.requestConsentInfo(activity)
        return consentInfo
    }

    suspend fun showConsentForm(activity: Activity) = suspendCancellableCoroutine<Boolean> { continuation ->
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentFormDismissListener(continuation))
    }

    /**
     * A load failure does not throw; it comes back as Error, so callers must check which result
     * they got.
     */
    suspend fun loadConsentForm(context: Context) =
        suspendCancellableCoroutine<ConsentFormResult> { continuation ->
            UserMessagingPlatform.loadConsentForm(
                context,
                ConsentFormSuccessListener(continuation),
                ConsentFormFailureListener(continuation)
            )
        }

    /**
     * The two possible outcomes of loadConsentForm.
     */
    sealed class ConsentFormResult {
        class Error(val error: FormError) : ConsentFormResult()
        class Success(val form: ConsentForm) : ConsentFormResult()
    }

}
