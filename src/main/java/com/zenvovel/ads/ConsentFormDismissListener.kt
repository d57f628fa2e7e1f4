/*
 * Resumes a suspended consent-form call with true when the form is dismissed without error, or
 * false when a FormError is reported.
 */
package com.zenvovel.ads

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ConsentFormDismissListener(
    private val continuation: CancellableContinuation<Boolean>
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(error: FormError?) =
        continuation.resume(error == null)

}
