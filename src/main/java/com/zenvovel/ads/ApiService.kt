package com.zenvovel.ads

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Suspending Retrofit endpoints with paths relative to the base URL. Each reply is an ApiResponse,
 * so callers must check success, e.g. via ResultUtils, before using the result.
 */
internal interface ApiService {

    @POST("sdk/config")
    suspend fun fetchConfig(@Body body: ConfigRequest): ApiResponse<AdRequest>

    @POST("log/activity")
    suspend fun logActivity(@Body body: ActivityLog): ApiResponse<Unit>

    @POST("log/referrer")
    suspend fun logReferrer(@Body body: BaseRequest): ApiResponse<Unit>

    @POST("sdk/request/ad")
    suspend fun requestAd(@Body body: AdRequestPayload): ApiResponse<AdResult>
}
