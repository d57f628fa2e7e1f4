/*
 * Suspends until an enqueued OkHttp Call completes, and cancels the HTTP call if the coroutine is
 * cancelled first.
 */
package com.zenvovel.ads

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

suspend fun Call.awaitCall(): Response = suspendCancellableCoroutine { cont ->
    enqueue(ContinuationCallback(cont))

    cont.invokeOnCancellation { cancelCall() }
}

fun Call.cancelCall() = runCatching { cancel() }.isSuccess
