/*
 * Fetches the ad configuration: a payload from ContextDataLoader goes to the service's
 * fetchConfig, a failed response is logged through Logger2, and ResultUtils.getOrThrow yields the
 * returned AdRequest.
 */
package com.zenvovel.ads

import android.content.Context

internal object SdkInitializer2 {

    private fun getErrorMessage(response: ApiResponse<AdRequest>): String {
        val message = response.error?.description
        // Falls back to an asset-key hint when the response carries no error description.
        return message ?: "Please, check your asset key"
    }

    private suspend fun initializeSdk(context: Context): AdRequest {
        val service = ServiceLocator.service
        val payload = ContextDataLoader.fetch(context)
        val response = service.fetchConfig(payload)

        if (!response.success) {
            val errorMessage = getErrorMessage(response)
            Logger2.log(context, "Zenvovel SDK failed to initialize - $errorMessage")
        }

        return ResultUtils.getOrThrow(response)
    }

    private fun logConfigError(t: Throwable) {
        ZenvovelLog.e("Config could not be fetched", t)
    }

    private fun logConfigSuccess() {
        ZenvovelLog.d("Config fetched successfully")
    }

    /**
     * Logs the outcome to ZenvovelLog, then returns the AdRequest or rethrows whatever
     * initializeSdk threw.
     */
    suspend fun fetchConfig(context: Context): AdRequest = runCatching {
        initializeSdk(context)
    }.onSuccess {
        logConfigSuccess()
    }.onFailure {
        logConfigError(it)
    }.getOrThrow()

}
