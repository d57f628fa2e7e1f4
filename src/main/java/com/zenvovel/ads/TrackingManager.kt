/*
 * Reports each ad event kind (impression, click, viewable, completion, failure) at most once per
 * request ID. Public methods pick the event's set and the response's URLs. trackOnce records the
 * ID first, then posts the result of LogRequestSender.sendLog to the single URL and hands the URL
 * list to launchAll. All sends run as background coroutines on a shared scope, and nothing waits
 * for them.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.extensions.synchronizedSetOf
import com.zenvovel.ads.models.Extras
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

internal object TrackingManager: CoroutineScope {

    // Properties: Private ----------------------------------------------------

    private val trackedImpressions = synchronizedSetOf<String>()
    private val trackedClicks = synchronizedSetOf<String>()
    private val trackedFailures = synchronizedSetOf<String>()
    private val trackedViewables = synchronizedSetOf<String>()
    private val trackedCompletions = synchronizedSetOf<String>()

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and every later tracking
     * call.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Properties: Overridden -------------------------------------------------

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // Public methods ---------------------------------------------------------

    fun trackImpression(context: Context, response: AdResponse, extras: Extras?) =
        trackOnce(trackedImpressions, context, response.requestId, response.impressionUrl, response.impressionUrls, extras)

    fun trackClick(context: Context, response: AdResponse, extras: Extras?) =
        trackOnce(trackedClicks, context, response.requestId, response.clickUrl, response.clickUrls, extras)

    fun trackViewable(context: Context, response: AdResponse, extras: Extras?) =
        trackOnce(trackedViewables, context, response.requestId, response.viewableUrl, response.viewableUrls, extras)

    /**
     * Completion has no single notify URL, so only its URL list is sent.
     */
    fun trackCompletion(context: Context, response: AdResponse, extras: Extras?) =
        trackOnce(trackedCompletions, context, response.requestId, null, response.completionUrls, extras)

    /**
     * The optional failUrl becomes a one-item list, or an empty list when it is null. No server
     * log is posted.
     */
    fun trackFailure(context: Context, result: AdResult, extras: Extras? = null) =
        trackOnce(trackedFailures, context, result.requestId, null, result.failUrl?.let(::listOf).orEmpty(), extras)

    // Private methods --------------------------------------------------------

    private fun trackOnce(
        set: MutableSet<String>,
        context: Context,
        id: String,
        url: String? = null,
        urls: List<String>? = null,
        extras: Extras? = null,
    ) {
        // Adding the ID under the set's lock decides which call is first. A second call with the
        // same ID for this event returns here, even if the first send failed.
        if (!synchronized(set) { set.add(id) }) return
        notifyServer(context, url, extras)
        if (urls != null) sendUrls(urls)
    }

    private fun sendUrls(urls: List<String>) {
        if (urls.isEmpty()) return
        launch {
            launchAll(ApiClient, urls).awaitAll()
        }
    }

    private fun notifyServer(context: Context, url: String?, extras: Extras?) {
        if (url.isNullOrEmpty()) return
        launch {
            ApiClient.post(url, LogRequestSender.sendLog(context, extras))
        }
    }

}
