package com.chartboost.sdk.impl

/**
 * Class to access all differents body fields related to device
 */
data class DeviceBodyFields(
    val deviceWidth: Int,
    val deviceHeight: Int,
    val width: Int,
    val height: Int,
    val scale: Float,
    val dpi: String?,
    val ortbDeviceType: Int,
    val deviceType: String,
    val packageName: String?,
    val versionName: String?,
    val isPortrait: Boolean
)
