/*
 * Reports network type, connection state and VPN use through the deprecated NetworkInfo API,
 * reading the active network once and mapping its legacy type constant.
 */
package com.zenvovel.ads

import android.content.Context
import android.net.ConnectivityManager
import com.zenvovel.ads.network.models.NetworkType

@Suppress("DEPRECATION")
internal class LegacyNetworkStatus(context: Context) : ConnectivityMonitor {

    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    /**
     * Read once on first use and cached, so later reads do not see network changes; any exception
     * becomes null.
     */
    private val networkInfo by lazy {
        runCatching { connectivityManager?.activeNetworkInfo }.getOrNull()
    }

    /**
     * All mobile subtypes count as CELLULAR; VPN, unknown or missing info give null.
     */
    override val type get() = when (networkInfo?.type) {
        ConnectivityManager.TYPE_BLUETOOTH -> NetworkType.BLUETOOTH
        ConnectivityManager.TYPE_MOBILE,
        ConnectivityManager.TYPE_MOBILE_DUN ,
        ConnectivityManager.TYPE_MOBILE_HIPRI ,
        ConnectivityManager.TYPE_MOBILE_MMS,
        ConnectivityManager.TYPE_MOBILE_SUPL -> NetworkType.CELLULAR
        ConnectivityManager.TYPE_ETHERNET -> NetworkType.ETHERNET
        ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
        else -> null
    }

    override val isConnected get() = networkInfo?.isConnected

    override val isVpn get() = networkInfo?.run { type == ConnectivityManager.TYPE_VPN }

}
