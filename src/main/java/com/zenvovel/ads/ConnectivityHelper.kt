/*
 * Picks a network monitor by platform level and reports whether the device is online.
 */
package com.zenvovel.ads

import android.content.Context
import android.os.Build

object ConnectivityHelper {

    internal fun createNetworkMonitor(context: Context): ConnectivityMonitor =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            ModernNetworkStatus(context) else LegacyNetworkStatus(context)

    /**
     * An unknown (null) state counts as online.
     */
    fun isOnline(context: Context): Boolean =
        createNetworkMonitor(context).isConnected ?: true
}
