/*
 * Holds a verification URL with its vendor and parameters as strings.
 */
package com.chartboost.sdk.impl

data class VerificationModel(

    val url: String,

    val vendor: String,

    val params: String,
)
