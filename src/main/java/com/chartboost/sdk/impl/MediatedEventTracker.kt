/*
 * Wraps an EventTracker. Success and failure messages become tracking events tagged with this
 * network, location and mediation. The storage, refresh, clear and tracking members are handed on
 * to the wrapped tracker.
 */
package com.chartboost.sdk.impl

import com.chartboost.sdk.Mediation

class MediatedEventTracker(
    private val network: String?, private val location: String, private val mediation: Mediation?,
    private val eventTracker: EventTracker
) :
    ResultListener, EventTracker {

    override fun reportSuccess(msg: String) {
        val event = TrackingEvent(
            Tracking.TrackingStatus.SUCCESS,
            msg,
            network,
            location,
            mediation,
            32,
            2
        )
        // This resolves to this class's own trackEvent override, so the event ends up in the
        // wrapped tracker.
        event.trackEvent()
    }

    override fun reportFailure(msg: String) {
        TrackingEvent(
            Tracking.TrackingStatus.FAILURE,
            msg,
            network,
            location,
            mediation
        ).trackEvent()
    }

    // Events handed in here are not forwarded.
    override fun track(event: TrackingEvent) {}
    override fun TrackingEvent.persist(): TrackingEvent {
        // Inside with(eventTracker) the wrapped tracker is the innermost receiver, so the call
        // picks its persist rather than recursing into this override. The extension members below
        // use the same pattern.
        return with(eventTracker) { this@persist.persist() }
    }

    override fun TrackingEvent.clearFromStorage(): TrackingEvent {
        return with(eventTracker) { this@clearFromStorage.clearFromStorage() }
    }

    override fun StoredAsset.store(): StoredAsset {
        return with(eventTracker) { this@store.store() }
    }

    override fun TrackingConfig.refresh(): TrackingConfig {
        return with(eventTracker) { this@refresh.refresh() }
    }

    override fun clear(type: String, location: String) {
        eventTracker.clear(type, location)
    }

    override fun TrackingEvent.trackEvent(): TrackingEvent {
        return with(eventTracker) { this@trackEvent.trackEvent() }
    }

}
