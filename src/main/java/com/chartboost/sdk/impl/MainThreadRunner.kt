/*
 * Runs blocks on the Android main thread, each call launching in a fresh, never-cancelled
 * main-dispatcher scope, optionally after a non-blocking delay.
 */
package com.chartboost.sdk.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal object MainThreadRunner {
    fun runOnMainDelayed(delayMs: Long, block: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(delayMs)
            block()
        }
    }
    fun runOnMain(block: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            block()
        }
    }
}
