/*
 * Turns the consent-form load-success callback into a coroutine result by resuming the waiting
 * continuation with a Success that wraps the loaded ConsentForm.
 */
package com.zenvovel.ads

import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ConsentFormSuccessListener(
    private val continuation: CancellableContinuation<ConsentManager2.ConsentFormResult>
) : UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    override fun onConsentFormLoadSuccess(form: ConsentForm) =
        continuation.resume(ConsentManager2.ConsentFormResult.Success(form))

}
