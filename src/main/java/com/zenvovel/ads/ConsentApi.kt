package com.zenvovel.ads

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit interface for backend consent operations.
 */
internal interface ConsentApi {

    /**
     * Suspending call whose response carries no result; only success and error matter.
     */
    @POST("consent")
    suspend fun postConsent(@Body body: ConsentRequest): ApiResponse<Void>
}
