/*
 * Pairs a tracking state code with an advertising ID that may be null.
 */
package com.chartboost.sdk.impl

internal data class AdvertisingIdHolder(val advertisingIDState: Int, val advertisingID: String?)
