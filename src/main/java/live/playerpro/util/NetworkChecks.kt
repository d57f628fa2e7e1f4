package live.playerpro.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the active network resolves names through a private DNS server (an ad-blocking DNS). */
fun checkAdBlockingDNSOnActiveNetwork(context: Context): Boolean {
    val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
    val properties = manager.getLinkProperties(manager.activeNetwork) ?: return false
    return properties.isPrivateDnsActive && properties.privateDnsServerName != null
}

/** Whether the active network goes through a VPN. */
fun isVpnActive(context: Context): Boolean {
    val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
    return manager.getNetworkCapabilities(manager.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
}
