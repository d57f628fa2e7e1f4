/*
 * Carries an impression with its optional ad unit, optional error and two timing values that
 * default to zero.
 */
package com.chartboost.sdk.impl

import com.chartboost.sdk.internal.Model.CBError

data class LoadResult(
    val appRequest: Impression,
    val adUnit:AdUnit?=null,
    val error:CBError?,
    val requestResponseCodeNs: Long=0L,
    val readDataNs:Long =0L
)
