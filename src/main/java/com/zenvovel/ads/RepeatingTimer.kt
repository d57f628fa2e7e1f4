package com.zenvovel.ads

import android.os.Handler
import android.os.Looper
import java.util.Date
import kotlin.math.max
import kotlin.math.min

/**
 * Helper class for running a repeat timer
 *
 * @param totalMillis the total time the timer should run for
 * @param tickIntervalMs the interval between timer ticks (defaults to 100ms)
 * @param onTick callback with the remaining time in milliseconds
 */
internal class RepeatingTimer(
    private val totalMillis: Long,
    private val tickIntervalMs: Long = 100L,
    private val onTick: (remainingMs: Long) -> Unit,
) {

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Starts set, so a new timer stays stopped until resume clears it.
     */
    private val gate = ConsentGate(initial = true)

    private val enabledGate = ConsentGate()

    private var lastTickDate: Date? = null
    private var remainingMs = totalMillis

    private val tickRunnable = Runnable { tick() }

    private fun tick() {
        // Subtract the time elapsed since the last tick
        lastTickDate = updateRemaining()

        onTick(remainingMs)

        // Finishing also disables the timer, and onTick has already received 0.
        if (isFinished) {
            cancel()
            return
        }

        scheduleNextTick()
    }

    private fun scheduleNextTick() {
        // The last wait is shortened to what is left: 40 ms remaining with a 100 ms interval waits
        // 40 ms.
        val delay = min(tickIntervalMs, remainingMs)
        if (delay <= 0) return

        // Drops any pending tick so only one is ever queued.
        handler.removeCallbacks(tickRunnable)
        handler.postDelayed(tickRunnable, delay)
    }

    private fun updateRemaining(): Date {
        val tickDate = Date()
        lastTickDate?.let {
            val elapsedMs = tickDate.time - it.time
            if (elapsedMs > 0) {
                // Clamped so the remaining time never drops below zero.
                remainingMs = max(0L, remainingMs - elapsedMs)
            }
        }

        return tickDate
    }

    /** Checks if the timer has finished running */
    val isFinished get() = remainingMs <= 0

    /** Checks if the timer is currently enabled */
    val isEnabled get() = enabledGate.isSet()


    /** Stops the timer, keeping the remaining time */
    @Synchronized
    fun stop() {
        // The time since the last tick is deducted, then the tick date is cleared so paused time
        // is not counted.
        gate.trySet()

        handler.removeCallbacks(tickRunnable)
        updateRemaining()

        lastTickDate = null
    }

    /** Resumes a stopped timer */
    @Synchronized
    fun resume() {
        // Runs only when tryClear succeeds.
        if (!gate.tryClear()) return
        if (!isEnabled || isFinished) return

        tick()
    }

    /** Cancels the timer, stopping it and disabling it */
    @Synchronized
    fun cancel() {
        stop()

        enabledGate.clear()
    }

    /**
     * Enables the timer if it is not enabled yet, resuming it as well
     * if [paused] is false
     *
     * @param paused whether the timer should be paused or not
     */
    @Synchronized
    fun setPaused(paused: Boolean = false) {
        // Enables only once; later calls do nothing until cancel clears the gate.
        if (!enabledGate.trySet()) return

        if (!paused) resume()
    }

}
