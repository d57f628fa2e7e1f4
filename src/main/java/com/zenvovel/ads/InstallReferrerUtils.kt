package com.zenvovel.ads

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Connects the client, runs [block] once the setup succeeded and closes the connection again.
 * Resumes with null when the setup fails or the service disconnects.
 */
internal suspend fun <T : Any?> awaitConnection(
    installReferrerClient: InstallReferrerClient,
    block: (InstallReferrerClient) -> T
) = suspendCancellableCoroutine<T?> { c ->
    val listener = object : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            c.resume(if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                block(installReferrerClient)
            } else {
                null
            })

            installReferrerClient.endConnection()
        }

        override fun onInstallReferrerServiceDisconnected() {
            c.resume(null)
        }
    }

    // The connection is closed only after block has run on the client, and only after its result
    // has been handed to resume.
    installReferrerClient.startConnection(listener)

    // Cancelling the waiting coroutine also closes the connection, so a caller that stops waiting
    // does not leave it open.
    c.invokeOnCancellation {
        installReferrerClient.endConnection()
    }
}

/**
 * Runs [block] on the connected client; see [awaitConnection].
 */
internal suspend fun <T> InstallReferrerClient.use(block: InstallReferrerClient.() -> T) = awaitConnection(this, block)
