package com.zenvovel.ads

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Shows the form and suspends until it is dismissed, resuming with the form error passed on dismissal.
 */
internal suspend fun ConsentForm.showConsentForm(activity: Activity): FormError? =
    suspendCancellableCoroutine { cont ->
        // Resumes only when the form's dismissal callback fires.
        show(activity) { cont.resume(it) }
    }
