package com.chartboost.sdk.impl

import com.chartboost.sdk.internal.Model.CBError
import java.io.File
import java.security.NoSuchAlgorithmException
import java.util.concurrent.atomic.AtomicReference

import org.json.JSONObject

/**
 * This can be used to create a simple request to be sent either as GET or POST
 * HttpRequest handles the template implementation for:
 * Handle processed errors and success for any given action
 * Handle network progress update and its report to the server
 */

internal abstract class HttpRequest(
    val method: HttpMethod?,
    val uri: String,
    val priority: Int,
    val cacheFile: File?
) {
    internal enum class HttpMethod { GET, POST }
    internal enum class RequestState { CANCELED, QUEUED, PROCESSING }
    /**
     * Every request starts QUEUED, and cancel only ever moves it from QUEUED to CANCELED.
     */
    val state = AtomicReference(RequestState.QUEUED)
    var attempts = 1
    var bytesReceived: Long = 0
    var totalBytes: Long = 0
    var lastUpdateTime: Long = 0

    /**
     * Used to cancel a specific request and update its state in the queue
     * @return boolean True if it was possible to successfully cancel the request.
     * False if not possible or other request was processing or already cancelled
     *
     */
    fun cancel(): Boolean {
        var loop = true
        var success = false
        while (loop) {
            loop = false
            when (state.get()) {
                // Once a request is processing or already cancelled, break leaves the loop and
                // cancel returns false.
                RequestState.PROCESSING -> break
                RequestState.CANCELED -> break
                // The swap fails if another thread changed the state after get(). The loop then
                // re-reads the state and decides again.
                RequestState.QUEUED -> success = state.compareAndSet(RequestState.QUEUED, RequestState.CANCELED)
            }
            if (!success) {
                loop = true
            }
        }
        // This is true only for the call whose swap won, so concurrent callers cannot both
        // succeed.
        return success
    }
    /**
     * Used to generate the http request body
     * @return RequestBody of the request, empty by default
     * @throws NoSuchAlgorithmException
     */
    @Throws(NoSuchAlgorithmException::class)
    open fun createDigest(): RequestBody {
        return RequestBody(null, null, null, 0)
    }

    /**
     * Parser used to parse the network response in the correct data format for the request type.
     */
    open fun parseResponse(response: CBNetworkServerResponse?): ParsedResponse {
        return ParsedResponse(15, null, null)
    }

    /** An action implemented when the success response is received */
    open fun handleResponse(json: JSONObject?, response: CBNetworkServerResponse?) {}

    /** An action implemented when the error response is received */
    abstract fun onError(error: CBError, response: CBNetworkServerResponse?)

    /**
     * Used to report an progress update
     * Could be used to report a decimal percentage of completed amount
     */
    open fun onProgress(uri: String, completedAmount: Long) {}
}
