package com.chartboost.sdk.impl

// Forwards every call to the wrapped tracker, except track, which is ignored.
class EventTrackerDelegate(
      val eventTracker: EventTracker2
) : EventTracker2 by eventTracker {
      override fun track(event: TrackingEvent){
      }
}
