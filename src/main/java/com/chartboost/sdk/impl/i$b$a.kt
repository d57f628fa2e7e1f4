/*
 * Function object that builds a y6 from nine collaborators, passed to the y6 constructor in the
 * same order. i$a hands out this singleton for classId 17, so callers can create y6 instances on
 * demand.
 */
package com.chartboost.sdk.impl

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

// Constructor reference to y6
object `i$b$a` : (
    y,
    g0,
    ta,
    AtomicReference<*>,
    ScheduledExecutorService,
    d,
    s9,
    n1,m4
) -> y6 {
    /**
     * Arguments pass straight through; no checks or defaults are applied here.
     */
    override fun invoke(
        adUnit: y,
        impressionInterface: g0,
        mainThreadRunner: ta,
        config: AtomicReference<*>,
        executor: ScheduledExecutorService,
        requestHandler: d,
        session: s9,
        cache: n1,
        eventTracker: m4
    ) = y6(adUnit, impressionInterface, mainThreadRunner, config, executor,requestHandler, session, cache,eventTracker)
}
