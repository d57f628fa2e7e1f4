/*
 * Turns the callback-based consent info update into a suspend call that resumes with null on
 * success or with the FormError on failure, using default request parameters when none are given.
 */
package com.zenvovel.ads

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

private val defaultParams = ConsentRequestParameters.Builder().build()

suspend fun ConsentInformation.requestConsentInfo(
    activity: Activity,
    params: ConsentRequestParameters = defaultParams
): FormError? = suspendCancellableCoroutine {
    requestConsentInfoUpdate(activity, params, { it.resume(null) }, { error -> it.resume(error) })
}
