/*
 * Holds the shared dependencies for network requests. For each request passed to execute, it
 * builds a RequestTask and submits it to the network executor, so execute returns without waiting
 * for the task to run.
 */
package com.chartboost.sdk.impl

import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

class RequestExecutor(
    backgroundExecutor: ScheduledExecutorService,
    factory: RequestFactory,
    reachability: Reachability,
    timeSource: TimeSource,
    uiPoster: MainThreadRunner,
    networkExecutor: ExecutorService,
    eventTracker: EventTracker
) {

    private val backgroundExecutor: ScheduledExecutorService
    private val factory: RequestFactory
    private val reachability: Reachability
    private val timeSource: TimeSource
    private val uiPoster: MainThreadRunner
    private val networkExecutor: ExecutorService
    private val eventTracker: EventTracker
    val cachedId: String

    init {
        this.backgroundExecutor = backgroundExecutor
        this.factory = factory
        this.reachability = reachability
        this.timeSource = timeSource
        this.uiPoster = uiPoster
        this.networkExecutor = networkExecutor
        this.eventTracker = eventTracker
        // Read once at construction. A missing value becomes an empty string, and later changes in
        // the store are not seen here.
        this.cachedId = (IdentityStore.instance.holder.value ?: "") as String
    }

    fun execute(request: HttpRequest) {
        SdkUtils2.logWarning("Execute request: " + request.url)
        val task = RequestTask(
            backgroundExecutor,
            factory,
            reachability,
            timeSource,
            uiPoster,
            request,
            eventTracker
        )
        // Each call creates a new task, and the background executor, UI poster and event tracker
        // are handed to it unchanged.
        networkExecutor.execute(task)
    }
}
