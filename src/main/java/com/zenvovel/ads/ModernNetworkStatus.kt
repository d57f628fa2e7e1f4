/*
 * Reports network type, connection state and VPN use from the active Network and its
 * NetworkCapabilities, each looked up lazily once and cached, with failures turned into null.
 */
package com.zenvovel.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.zenvovel.ads.network.models.NetworkType

internal class ModernNetworkStatus(context: Context) : ConnectivityMonitor {

    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    private val activeNetwork by lazy {
        runCatching { connectivityManager?.activeNetwork }.getOrNull()
    }

    private val capabilities by lazy {
        runCatching {
            activeNetwork?.let { connectivityManager?.getNetworkCapabilities(it) }
        }.getOrNull()
    }

    /**
     * First matching transport wins, so a network with both Bluetooth and Wi-Fi reports BLUETOOTH;
     * Wi-Fi Aware counts as WIFI, and null capabilities give null.
     */
    override val type get() = when {
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) == true ->
            NetworkType.BLUETOOTH
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ->
            NetworkType.CELLULAR
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true ->
            NetworkType.ETHERNET
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) == true ->
            NetworkType.WIFI
        else -> null
    }

    /**
     * True whenever an active network exists, without checking capabilities; never null.
     */
    override val isConnected get() = activeNetwork != null

    /**
     * Null when capabilities could not be read.
     */
    override val isVpn get() = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

}
