package com.zenvovel.ads.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Runs one fetch at a time: while a fetch is running, callers share it.
 */
abstract class AsyncManager<T> {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var running: Deferred<T>? = null

    @Synchronized
    fun fetchAsync(block: suspend () -> T): Deferred<T> =
        running?.takeIf { it.isActive } ?: scope.async { block() }.also { running = it }
}
