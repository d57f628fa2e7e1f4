/*
 * Holds a URL together with an integer click preference.
 */
package com.chartboost.sdk.impl

data class UrlArgs(
    val url:String,
    val clickPreference: Int,
)
