// Stand-in (Play Core internals are not served): the connectivity receiver that Requester(context)
// registers; on each broadcast it hands the current network type to Requester.updateNetworkType.
package com.google.android.play.core.appupdate.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import live.playerpro.util.net.Requester

class zzk(private val requester: Requester, kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        val type = manager.activeNetworkInfo?.takeIf { it.isConnected }?.type?.plus(1) ?: 0
        Requester.updateNetworkType(type, requester)
    }
}
