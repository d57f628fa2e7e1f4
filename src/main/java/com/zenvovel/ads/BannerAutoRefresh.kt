package com.zenvovel.ads

import android.os.Handler
import android.os.Looper
import com.zenvovel.ads.banner.BannerAd
import com.zenvovel.ads.extensions.plus
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Schedules the auto-refresh of a [BannerAd] on a [Handler]. The [onTick] callback
 * fires once per scheduled refresh, after which the timer is stopped; call
 * [restart]/[restartIn] to schedule another one.
 */
internal class BannerAutoRefresh(
    private val banner: BannerAd,
    private val onTick: () -> Unit,
) {

    private var refreshParams: Parameters? = null

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val pauseState = ConsentGate()

    private val refreshTask = Runnable {
        onTickFired()
    }

    // Remaining time until the refresh target, moving the target forward if it has already passed.
    private val computeDelay: Long?
        get() {
            val params = refreshParams ?: return null
            val date = Date()

            // Mutates the stored target. A target passed by under a minute moves one minute on:
            // target 10:00:00, now 10:00:20 gives 10:01:00, a 40 s delay.
            if (date > params.target) {
                params.target = params.target + TimeUnit.MINUTES.toMillis(1)
            }

            // Still passed means over a minute late, so the target becomes now plus one minute, a
            // 60 s delay. The result is never negative.
            if (date > params.target) {
                params.target = date + TimeUnit.MINUTES.toMillis(1)
            }

            return params.target.time - date.time
        }

    /** Whether the ad is in a visible state and available for refresh. */
    private val isRefreshAllowed: Boolean
        get() = !banner.isDestroyed && !banner.isPaused && !banner.isLoading &&
                banner.isRequested && banner.isViewVisible

    /**
     * First non-null, non-zero of the two values, with 0 treated as unset. Auto 0 and server 45000
     * give 45000.
     */
    private val refreshTime: Long?
        get() = arrayOf(banner.autoRefreshTime, banner.serverRefreshTime)
            .filterNotNull()
            .firstOrNull { it != 0L }

    data class Parameters(var target: Date, val time: Long)

    // --- Private functions --- //

    private fun scheduleRefresh() {
        val delay = computeDelay ?: return
        /**
         * Cancelling first keeps at most one refreshTask queued.
         */
        cancelRefresh()
        handler.postDelayed(refreshTask, delay)
        ZenvovelLog.v("Scheduled ad auto-refresh ($delay ms)")
    }

    private fun cancelRefresh() {
        handler.removeCallbacks(refreshTask)
    }

    private fun clear() {
        cancelRefresh()
        refreshParams = null
    }

    private fun onTickFired() {
        // Clearing before onTick lets the callback call start or restart, which would otherwise
        // return early while running.
        clear()
        onTick()
    }

    // --- Public functions --- //

    /**
     * Whether the configured auto-refresh time is valid, that is, it is
     * either not set or not negative.
     */
    fun isRefreshValid(): Boolean {
        val timeMs = refreshTime
        return timeMs == null || timeMs >= 0
    }

    fun isRunning(): Boolean =
        refreshParams != null

    fun pause() = synchronized(this) {
        // Params are kept so resume can reschedule toward the same target.
        cancelRefresh()
        if (isRunning() && pauseState.trySet()) {
            ZenvovelLog.d("Paused ad auto-refresh")
        }
    }

    fun resume() {
        synchronized(this) {
            if (isRunning() && isRefreshAllowed && pauseState.tryUnset()) {
                scheduleRefresh()
                ZenvovelLog.d("Resumed ad auto-refresh")
            }
        }
    }

    fun onVisibilityChanged() = synchronized(this) {
        when {
            // Calls into resume or pause under the same lock, which is allowed because
            // synchronized is reentrant.
            isRefreshAllowed -> resume()
            else -> pause()
        }
    }

    /**
     * Stops any existing timer and starts a new one with [intervalMs] or, if not
     * provided, the ad's configured refresh time.
     */
    fun restart(
        intervalMs: Long? = null,
    ) = synchronized(this) {
        stop()
        start(intervalMs)
    }

    /**
     * Convenience wrapper around [restart] that takes a [duration] with a
     * [TimeUnit] instead of milliseconds.
     */
    fun restartIn(
        duration: Long,
        unit: TimeUnit,
    ) = restart(unit.toMillis(duration))

    fun start(intervalMs: Long?) {
        synchronized(this) {
            // Does nothing while running; restart stops first.
            if (isRunning()) return

            // Precedence is explicit interval, then configured time, then 60 s.
            val refreshTime = intervalMs ?: this.refreshTime ?: 60.seconds.inWholeMilliseconds

            // Negative values disable the auto-refresh.
            if (refreshTime < 0)
                return

            // For example, 10 s becomes 30 s and 300 s becomes 120 s.
            val targetRefreshTime = refreshTime.coerceIn(
                minimumValue = 30.seconds.inWholeMilliseconds,
                maximumValue = 2.minutes.inWholeMilliseconds,
            )

            refreshParams = Parameters(Date() + targetRefreshTime, targetRefreshTime)
            scheduleRefresh()

            ZenvovelLog.d("Started ad auto-refresh ($targetRefreshTime ms)")
        }
    }

    fun stop() {
        synchronized(this) {
            if (!isRunning()) return

            clear()
            ZenvovelLog.d("Stopped ad auto-refresh")
        }
    }
}
