/*
 * Turns the consent-form load-failure callback into a coroutine result by resuming the waiting
 * continuation with an Error that carries the FormError.
 */
package com.zenvovel.ads

import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ConsentFormFailureListener(
    private val continuation: CancellableContinuation<ConsentManager2.ConsentFormResult>
) : UserMessagingPlatform.OnConsentFormLoadFailureListener {

    override fun onConsentFormLoadFailure(error: FormError) =
        continuation.resume(ConsentManager2.ConsentFormResult.Error(error))

}
