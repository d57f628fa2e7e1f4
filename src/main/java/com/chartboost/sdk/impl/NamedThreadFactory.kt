/*
 * Names each new thread with the fixed prefix plus a shared counter starting at 1, giving prefix1,
 * prefix2 and so on.
 */
package com.chartboost.sdk.impl

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(private val namePrefix: String) : ThreadFactory {
    private val threadCounter = AtomicInteger(1)
    override fun newThread(r: Runnable): Thread {
        return Thread(r, namePrefix + threadCounter.getAndIncrement())
    }
}
