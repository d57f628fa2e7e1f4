/*
 * Drives one Open Measurement tracking session at a time. startAndLoadSession finishes any
 * previous session and builds an OpenMeasurementSession around a new ad session, its ad events and
 * its media events. It then starts that session and signals loaded. The notify methods forward
 * playback state, volume, buffering, quartiles, pause, resume and completion to the current
 * session; they log instead of failing when there is none, and most catch exceptions thrown while
 * publishing. stopTracking separately detaches the viewability tracker from its view tree
 * observer.
 */
package com.chartboost.sdk.impl

import org.json.JSONObject

/**
 * Wrapper over [ViewabilityTracker] and [OpenMeasurementSession] with a few life cycle methods
 */
internal class OpenMeasurementTracker(
    private val omManager: OpenMeasurementManager,
    private val sessionBuilder: OpenMeasurementSessionBuilder
) {

    /**
     * Null before the first startAndLoadSession, after stop, or when buildTracker fails; each
     * notify method checks it and only logs when it is absent.
     */
    private var sessionTracker: OpenMeasurementSession? = null
    /**
     * Assigned from outside this class; stopTracking cancels its job, removes its pre-draw
     * listener and nulls it.
     */
    var viewabilityTracker: ViewabilityTracker? = null

    /**
     *  Stages:
     *  1. finishes the previous session and creates a new tracking session
     *  2. starts the session
     *  3. signals the loaded event
     */
    fun startAndLoadSession(
        mediaType: MediaType,
        adView: AdView,
        volume: Int?,
        verificationList: List<Verification>
    ) {
        // The manager is initialized before the build, because buildTracker reads its native
        // details, OMID details and config.
        omManager.init()
        // Drops any earlier session so only one is tracked; if the new build fails, sessionTracker
        // stays null.
        stop()
        sessionTracker = buildTracker(mediaType, adView, verificationList)
        // Start must come before the loaded signal; both return early when OM is disabled in the
        // config.
        sessionTracker?.run {
            sessionStart()
            loadSession(volume)
        } ?: logInfo("startAndLoadSession missing tracker")
    }

    fun stopTracking() {
        viewabilityTracker?.run {
            percentViewedJob?.cancel()
            percentViewedJob = null
            // The observer is held weakly and may be collected or no longer alive; in that case
            // the listener is not removed and the reference is only cleared.
            val observer = viewTreeObserverReference.get()
            if (observer != null && observer.isAlive) {
                observer.removeOnPreDrawListener(preDrawListener)
            }
            viewTreeObserverReference.clear()
            callback = null
        }
        viewabilityTracker = null
    }

    fun notifyImpressionStateChanged(impressionState: PlayerState) {
        sessionTracker?.run {
            notifyStateChanged(impressionState)
        } ?: logInfo("onImpressionNotifyStateChanged missing om tracker")
    }

    fun notifyVolumeChanged(volume: Float) {
        sessionTracker?.run {
            notifyVolumeChange(volume)
        } ?: logInfo("onImpressionNotifyVolumeChanged missing om tracker")
    }

    fun notifyBufferChange(isBuffering: Boolean) {
        sessionTracker?.run {
            try {
                // A null result from sessionEvents skips the event without error.
                if (isBuffering) sessionEvents("signalMediaBufferStart")?.signalEvent("bufferStart")
                else sessionEvents("signalMediaBufferFinish")?.signalEvent("bufferFinish")
            } catch (ex: Exception) {
                logError("Error", ex)
            }
        } ?: logInfo("onImpressionNotifyVideoBuffer missing om tracker")
    }

    fun notifyVideoQuartile(quartile: Quartile) {
        sessionTracker?.run {
            try {
                when (quartile) {
                    Quartile.FIRST -> {
                        // Flags on the session make each quartile fire once: a second FIRST report
                        // does nothing until notifyVideoStarted clears the flag.
                        if (firstQuartileEventSent.not()){
                            logInfo("Signal media first quartile")
                            sessionEvents("signalMediaFirstQuartile")?.signalEvent("firstQuartile")
                            firstQuartileEventSent = true
                        }
                    }
                    Quartile.MIDPOINT -> {
                        if (midpointQuartileEventSent.not()){
                            logInfo("Signal media midpoint")
                            sessionEvents("signalMediaMidpoint")?.signalEvent("midpoint")
                            midpointQuartileEventSent = true
                        }
                    }
                    Quartile.THIRD -> {
                        if (thirdQuartileEventSent.not()){
                            logInfo("Signal media third quartile")
                            sessionEvents("signalMediaThirdQuartile")?.signalEvent("thirdQuartile")
                            thirdQuartileEventSent = true
                        }
                    }
                }
            } catch (ex: Exception) {
                logError("Error", ex)
            }
        } ?: logInfo("onImpressionNotifyVideoProgress missing om tracker")
    }

    fun notifyMediaComplete() {
        sessionTracker?.run {
            try {
                sessionEvents("signalMediaComplete")?.signalEvent("complete")
                // Set only after the complete event was published without throwing.
                sessionComplete = true
            } catch (ex: Exception) {
                logError("Error", ex)
            }
        } ?: logInfo("onImpressionNotifyVideoComplete missing om tracker")
    }

    fun notifyVideoStarted(
        videoDuration: Float,
        videoVolume: Float
    ) {
        sessionTracker?.run {
            // Cleared before the start signal so that a replay on the same session can send its
            // quartiles again.
            firstQuartileEventSent = false
            midpointQuartileEventSent = false
            thirdQuartileEventSent = false

            try {
                sessionEvents("signalMediaStart duration: $videoDuration and volume $videoVolume")
                    ?.start(videoDuration, videoVolume)
            } catch (ex: Exception) {
                logError("Error", ex)
            }
        } ?: logInfo("onImpressionNotifyVideoStarted missing om tracker")
    }

    fun notifyVideoPaused() {
        sessionTracker?.run {
            try {
                sessionEvents("signalMediaPause")?.signalEvent("pause")
            } catch (ex: Exception) {
                logError("Error", ex)
            }
        } ?: logInfo("onImpressionNotifyVideoPaused missing om tracker")
    }

    fun notifyVideoResumed() {
        sessionTracker?.run {
            try {
                sessionEvents("signalMediaResume")?.signalEvent("resume")
            } catch (ex: Exception) {
                logError("Error", ex)
            }
        } ?: logInfo("onImpressionNotifyVideoResumed missing om tracker")
    }

    private fun buildTracker(
        mediaType: MediaType,
        adView: AdView,
        verificationList: List<Verification>
    ): OpenMeasurementSession? {
        val nativeDetails = omManager.nativeDetails
        val omid = omManager.omidDetails()
        // Missing config data or OM config counts as disabled and as an empty impression
        // verification list.
        val isOmSdkEnabled = omManager.configData.get()?.omConfig?.isEnabled == true
        val impressionVerificationList = omManager.configData.get()?.omConfig?.verificationList
            ?: emptyList()

        val sessionBundle = try {
            val configuration = sessionBuilder.createSessionConfiguration(mediaType)
            val context = sessionBuilder.createSessionContext(
                nativeDetails,
                omid,
                verificationList,
                isOmSdkEnabled,
                impressionVerificationList,
                mediaType,
                adView
            )
            // Checked only after the configuration and context are built; a throw here is caught
            // below and yields a null session.
            if (!OmSdkState.instance.isActivated) {
                throw IllegalStateException("Method called before OM SDK activation")
            }
            // A null configuration or context also aborts the build through the same catch.
            checkNotNullState(configuration, "AdSessionConfiguration is null")
            checkNotNullState(context, "AdSessionContext is null")
            val adSession = OmAdSession(configuration, context)
            adSession.registerAdView(adView)
            // An ad session accepts a single SessionEvents; an existing one aborts the build.
            if (adSession.statePublisher.adEvents != null) {
                throw IllegalStateException("AdEvents already exists for AdSession")
            }
            checkAdSessionForEvents(adSession)
            val adEvents = SessionEvents(adSession)
            // Stored on the publisher, so the check above rejects any second SessionEvents for
            // this ad session.
            adSession.statePublisher.adEvents = adEvents
            val mediaEvents = sessionBuilder.createMediaEvents(mediaType, adSession)
            OpenMeasurementSessionBuilder.SessionBundle().also {
                it.adSession = adSession
                it.adEvents = adEvents
                it.mediaEvents = mediaEvents
            }
        } catch (ex: Exception) {
            logError("OMSDK create session exception", ex)
            null
        }

        // A failed build gives null, which leaves sessionTracker null; otherwise the manager's
        // current enabled flag is stored with the bundle.
        return sessionBundle?.let {
            OpenMeasurementSession(it, omManager.isOmSdkEnabled())
        }
    }

    private fun stop() {
        sessionTracker?.run {
            finishSession()
        }
        sessionTracker = null
    }

    private fun OpenMeasurementSession.sessionStart() {
        // When disabled by config, the session is built but never started; loadSession makes the
        // same check.
        val isOmSdkEnabled = isOmSdkEnabled
        if (isOmSdkEnabled.not()) {
            logError("OMSDK start session OM is disabled by the cb config!")
            return
        }
        try {
            sessionBundle.adSession?.let {
                it.startSession()
                logInfo("Omid session started successfully! Version: 1.5.3-Example")
            } ?: logInfo("Omid start session is null!")
        } catch (ex: Exception) {
            logError("Error", ex)
        }
    }

    private fun OpenMeasurementSession.loadSession(volume: Int?) {
        val isOmSdkEnabled = isOmSdkEnabled
        if (isOmSdkEnabled.not()) {
            logError("OMSDK signal load OM is disabled by the cb config!")
            return
        }
        try {
            sessionBundle.adEvents?.run {
                // Only a positive volume counts. For example, volume 5 sends loaded properties
                // with 5f, while null or 0 takes the property-less path below.
                val hasVolume = volume != null && volume > 0
                if (hasVolume) {
                    val properties = if (hasVolume) {
                        LoadedProperties(volume?.toFloat() ?: 0f, true)
                    } else {
                        LoadedProperties(null, false)
                    }
                    loaded(properties)
                } else {
                    // Loaded event without properties, sent at most once per session
                    val session = adSession
                    // The session must pass its state check, and this loaded event may go out only
                    // once; a repeat throws and is logged by the catch below.
                    checkAdSessionState(session)
                    if (session.loadedEventSent) {
                        throw IllegalStateException("Loaded event can only be sent once")
                    }
                    val publisher = session.statePublisher
                    // The loaded event is published by calling a JavaScript function in the
                    // publisher's web view, with no payload and the ad session id.
                    OmPartner.shared.callJsFunction(
                        publisher.webView(),
                        "publishLoadedEvent",
                        null,
                        publisher.adSessionId
                    )
                    session.loadedEventSent = true
                }
                logInfo("Signal om ad event loaded!")
            } ?: logInfo("Omid load event is null!")
        } catch (ex: Exception) {
            logError("Error", ex)
        }
    }

    private fun OpenMeasurementSession.notifyStateChanged(state: PlayerState) {
        try {
            // The state goes into a JSON object under the key state and is published as a
            // playerStateChange media event.
            sessionEvents("signalMediaStateChange state: ${state.name}")?.run {
                val session = adSession
                checkAdSessionState(session)
                val data = JSONObject()
                putJsonValue(data, "state", state)
                session.statePublisher.publishMediaEvent("playerStateChange", data)
            }
        } catch (ex: Exception) {
            logError("Error", ex)
        }
    }

    private fun OpenMeasurementSession.notifyVolumeChange(
        volume: Float
    ) {
        try {
            sessionEvents("signalMediaVolumeChange volume: $volume")?.volumeChange(volume)
        } catch (ex: Exception) {
            logError("Error", ex)
        }
    }

    /**
     * Publishes a media event of the given type through the session's state publisher
     */
    private fun SessionEvents.signalEvent(eventType: String) {
        // Each signalEvent call rechecks the session state before publishing; eventType becomes
        // the media event name, and no data is attached.
        val session = adSession
        checkAdSessionState(session)
        session.statePublisher.publishMediaEvent(eventType, null)
    }
}
