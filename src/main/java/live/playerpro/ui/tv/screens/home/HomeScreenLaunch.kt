/*
 * Acts as a callback that starts a new IO coroutine in the given scope on each call; the DNS and
 * VPN flags are written to Native before generateHash because it receives them as arguments.
 */
package live.playerpro.ui.tv.screens.home

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.playerpro.util.Native
import live.playerpro.util.checkAdBlockingDNSOnActiveNetwork
import live.playerpro.util.isVpnActive

class HomeScreenLaunch(private val scope: CoroutineScope, private val context: Context) : () -> Unit {
    override fun invoke() {
        // Records DNS ad-blocking and VPN state, then refreshes the native hash off the main thread.
        scope.launch(Dispatchers.IO) {
            // Any exception is silently swallowed, so flags set before a failure keep their new
            // values while Native.hash stays unchanged.
            try {
                Native.useDns = checkAdBlockingDNSOnActiveNetwork(context.applicationContext)
                Native.useVpn = isVpnActive(context.applicationContext)
                val hash = Native.generateHash(context.applicationContext, "", Native.useDns, Native.useVpn)
                Native.hash = hash
            } catch (_: Exception) {
            }
        }
    }
}
