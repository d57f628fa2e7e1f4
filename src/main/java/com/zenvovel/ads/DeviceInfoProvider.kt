/*
 * Builds an app config that holds the application id from the ad metadata; getDeviceInfo returns
 * null when loading throws.
 */
package com.zenvovel.ads

import android.content.Context

internal object DeviceInfoProvider {
    fun getDeviceInfo(context: Context) = runCatching {
        return@runCatching loadDeviceInfo(context)
    }.getOrNull()

    fun loadDeviceInfo(context: Context): GoogleAppConfig {
        val metadata = AdsMetadata.obtain(context)
        return GoogleAppConfig(
            appId = metadata.applicationId
        )
    }
}
