package com.zenvovel.ads

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs headers and full request and response bodies through ZenvovelLog.v.
 */
val interceptor: Interceptor = HttpLoggingInterceptor(::logVerbose).apply {
    level = HttpLoggingInterceptor.Level.BODY
}

private fun logVerbose(message: String) = ZenvovelLog.v(message)
