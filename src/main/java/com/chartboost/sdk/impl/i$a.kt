/*
 * Maps a fixed integer classId to a default value produced on request. The companion exposes one
 * shared producer per id from 0 to 29, and each invoke() runs the matching branch of a single
 * when. Results are typed Any, so callers must cast to what their id yields. Most branches build a
 * fresh object per call, while ids 0, 17 and 18 return the m1, y6 and h9 builder singletons.
 */
package com.chartboost.sdk.impl

import android.os.Build

import com.google.android.exoplayer2.DefaultLoadControl

import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.json.JSONObject

// Producers of default components; classId selects what invoke() creates
class `i$a`(private val classId: Int) : () -> Any {

    /**
     * Each field fixes one id. b_3 carries id 0 despite its name, and b$29 matches no listed case,
     * so it falls to the else branch that builds the load control.
     */
    companion object {
        @JvmField val `b$1` = `i$a`(1)
        @JvmField val `b$2` = `i$a`(2)
        @JvmField val `b$3` = `i$a`(3)
        @JvmField val `b$4` = `i$a`(4)
        @JvmField val `b$5` = `i$a`(5)
        @JvmField val `b$6` = `i$a`(6)
        @JvmField val `b$7` = `i$a`(7)
        @JvmField val `b$8` = `i$a`(8)
        @JvmField val `b$9` = `i$a`(9)
        @JvmField val `b$10` = `i$a`(10)
        @JvmField val `b$11` = `i$a`(11)
        @JvmField val `b$12` = `i$a`(12)
        @JvmField val `b$13` = `i$a`(13)
        @JvmField val `b$14` = `i$a`(14)
        @JvmField val `b$15` = `i$a`(15)
        @JvmField val `b$16` = `i$a`(16)
        @JvmField val b_3 = `i$a`(0)
        @JvmField val `b$17` = `i$a`(17)
        @JvmField val `b$18` = `i$a`(18)
        @JvmField val `b$19` = `i$a`(19)
        @JvmField val `b$20` = `i$a`(20)
        @JvmField val `b$21` = `i$a`(21)
        @JvmField val `b$22` = `i$a`(22)
        @JvmField val `b$23` = `i$a`(23)
        @JvmField val `b$24` = `i$a`(24)
        @JvmField val `b$25` = `i$a`(25)
        @JvmField val `b$26` = `i$a`(26)
        @JvmField val `b$27` = `i$a`(27)
        @JvmField val `b$28` = `i$a`(28)
        @JvmField val `b$29` = `i$a`(29)
    }

    /**
     * Nothing is cached: calling the same producer twice runs its branch twice, for example
     * creating two separate executors or maps.
     */
    override fun invoke(): Any {
        return when (classId) {
            0 -> `i$a$a`
            1 -> b1.c0.a.b
            2 -> s2()
            3 -> u4()
            4 -> j7()
            5 -> z9()
            6 -> ba()
            7 -> t4.b.`b$1`
            8 -> Build.VERSION.SDK_INT
            9 -> Build.VERSION.SDK_INT
            10 -> j9()
            11 -> wa()
            12 -> ya()
            13 -> {
                // Logs on every invocation and yields Unit, so this producer is used only for its
                // side effect.
                w2.b("Video replay command is run", null)
                Unit
            }
            14 -> ha()
            15 -> Build.VERSION.SDK_INT
            16 -> JSONObject()
            17 -> `i$b$a`
            18 -> `i$c$a`
            19 -> Build.VERSION.SDK_INT
            // Flattens the values of eight ma enums into one List in the order listed, so a
            // constant's position in the list depends on that order.
            20 -> arrayOf<Array<out Any>>(
                ma.a.values().toList().toTypedArray(),
                ma.i.values().toList().toTypedArray(),
                ma.b.values().toList().toTypedArray(),
                ma.d.values().toList().toTypedArray(),
                ma.g.values().toList().toTypedArray(),
                ma.h.values().toList().toTypedArray(),
                ma.j.values().toList().toTypedArray(),
                ma.f.values().toList().toTypedArray()
            ).flatten()
            // Two core threads, all started now rather than on the first scheduled task.
            21 -> ScheduledThreadPoolExecutor(2, p1.a("CBAsync-")).apply {
                prestartAllCoreThreads()
            }
            // Core and maximum size are both 4 and all four threads are prestarted, so every task
            // waits in the unbounded priority queue and is not rejected for capacity. The queue
            // orders tasks by natural ordering, so queued tasks must be mutually Comparable.
            22 -> ThreadPoolExecutor(
                4,
                4,
                10L,
                TimeUnit.SECONDS,
                PriorityBlockingQueue<Runnable>()
            ).apply {
                prestartAllCoreThreads()
            }
            23 -> ConcurrentHashMap<Any, Any>()
            24 -> ConcurrentHashMap<Any, Any>()
            25 -> r4()
            26 -> c6()
            27 -> v7()
            28 -> TreeSet(v2.a.a.b)
            // min buffer 500 ms, max buffer 50000 ms, 500 ms to start and to resume playback
            else -> DefaultLoadControl.Builder()
                .setBufferDurationsMs(500, 50000, 500, 500)
                .build()
        }
    }
}
