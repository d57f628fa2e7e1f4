/*
 * Treats a URI as a Play Store link only when its host exactly equals one of the two listed hosts.
 * A null host never matches.
 */
package com.zenvovel.ads

import android.net.Uri

/**
 * Matches links to the Google Play Store.
 */
internal object PlayStoreUrlMatcher : UrlMatcher() {

    private val marketHosts = listOf(
        "market.android.com",
        "play.google.com"
    )

    private val marketUri by lazy {
        Uri.parse("market://details")
    }

    override fun matches(uri: Uri): Boolean = marketHosts.contains(uri.host)

}
