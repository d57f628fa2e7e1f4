// Stand-in (ExoPlayer 2 internals are not served): the network-type listener that
// live.playerpro.util.net.Requester keeps in its listener list and notifies on a change.
package com.google.android.exoplayer2.upstream

fun interface `DefaultBandwidthMeter$$ExternalSyntheticLambda0` {
    fun onNetworkTypeChanged(networkType: Int)
}
