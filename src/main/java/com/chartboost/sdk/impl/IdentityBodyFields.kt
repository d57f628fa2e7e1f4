/*
 * Groups the tracking state with identifier fields, all of which except trackingState may be null.
 */
package com.chartboost.sdk.impl

internal data class IdentityBodyFields(
    val trackingState: Int,
    val identifiers: String?,
    val uuid: String?,
    val gaid: String?,
    val setId: String?,
    val setIdScope: Int?
)
