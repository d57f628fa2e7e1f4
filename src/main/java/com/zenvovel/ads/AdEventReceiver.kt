/*
 * Receives ad events through its LocalActionReceiver base: filter lists the seven action names it
 * matches, and handleAction passes each received action and its bundle unchanged to the listener
 * given at construction.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle

internal class AdEventReceiver(
    identifier: Long,
    private val listener: (action: String, bundle: Bundle?) -> Unit
) : LocalActionReceiver(identifier) {

    override fun createIntentFilter() = filter

    override fun handleAction(context: Context, action: String, bundle: Bundle?) =
        listener(action, bundle)

    private val filter = IntentFilter().apply {
        addAction("click")
        addAction("complete")
        addAction("dismiss")
        addAction("impression")
        addAction("loadError")
        addAction("render")
        addAction("renderError")
    }

}
