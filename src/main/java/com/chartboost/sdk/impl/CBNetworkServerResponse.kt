/*
 * Pairs a status code with an optional body, hashing the body's bytes by content.
 */
package com.chartboost.sdk.impl

data class CBNetworkServerResponse(

    val statusCode: Int,

    val data: ByteArray?
) {

    override fun hashCode(): Int {
        var result = statusCode
        result = 31 * result + data.contentHashCode()
        return result
    }
}
