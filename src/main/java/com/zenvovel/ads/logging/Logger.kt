/*
 * Prefixes each message with a bracketed tag; info messages go to the SDK log at debug level, and
 * errors keep their throwable.
 */
package com.zenvovel.ads.logging

import com.zenvovel.ads.ZenvovelLog

internal class Logger(private val tag: String) {
    fun i(message: String) = ZenvovelLog.d("[$tag] $message")

    fun e(message: String, t: Throwable? = null) = ZenvovelLog.e("[$tag] $message", t)
}
