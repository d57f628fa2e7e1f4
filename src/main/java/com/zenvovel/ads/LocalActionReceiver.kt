package com.zenvovel.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * A receiver that uniquely identifies itself with a long value.
 */
abstract class LocalActionReceiver(private val identifier: Long) :
    BroadcastReceiver() {

    //region Overrides
    override fun onReceive(context: Context, intent: Intent) {
        // An intent with no action is dropped, since handleAction needs a non-null action.
        val action = intent.action ?: return
        val extras = intent.extras
        val intentIdentifier = intent.getLongExtra(IDENTIFIER_EXTRA, NO_IDENTIFIER)

        // A broadcast without the identifier extra reads as -1, so only broadcasts sent with this
        // receiver's identifier reach handleAction.
        if (intentIdentifier == identifier) {
            handleAction(context, action, extras)
        }
    }
    //endregion

    //region Public methods
    fun register(context: Context) {
        // One receiver can own several records; each registration adds one for this filter.
        getManager(context).registerReceiver(this, createIntentFilter())
    }

    /**
     * Returns false instead of throwing when the manager rejects the unregistration.
     */
    fun unregister(context: Context) = runCatching {
        getManager(context).unregisterReceiver(this)
    }.isSuccess
    //endregion

    //region Abstract methods
    abstract fun createIntentFilter(): IntentFilter

    abstract fun handleAction(context: Context, action: String, extras: Bundle?)
    //endregion

    //region Companion object
    companion object {

        private const val IDENTIFIER_EXTRA = "identifier"

        private const val NO_IDENTIFIER = -1L

        fun sendBroadcast(
            context: Context,
            identifier: Long,
            action: String,
            extras: Bundle?
        ) {
            val intent = Intent(action)
            extras?.let { intent.putExtras(it) }
            // Set after the caller's extras, so an "identifier" key in extras is always
            // overwritten.
            intent.putExtra(IDENTIFIER_EXTRA, identifier)
            getManager(context).sendBroadcast(intent)
        }

        // Using the application context means every caller shares one manager instance.
        private fun getManager(context: Context) =
            LocalBroadcastManager.getInstance(context.applicationContext)

    }
    //endregion

}
