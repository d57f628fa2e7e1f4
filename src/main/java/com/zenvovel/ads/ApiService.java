package com.zenvovel.ads;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Suspending Retrofit endpoints with paths relative to the base URL. Each reply is an ApiResponse,
 * so callers must check success, e.g. via ResultUtils, before using the result.
 */
public interface ApiService {

    @POST("sdk/config")
    Object fetchConfig(@Body ConfigRequest body, Continuation<? super ApiResponse<AdRequest>> continuation);

    @POST("log/activity")
    Object logActivity(@Body ActivityLog body, Continuation<? super ApiResponse<Unit>> continuation);

    @POST("log/referrer")
    Object logReferrer(@Body BaseRequest body, Continuation<? super ApiResponse<Unit>> continuation);

    @POST("sdk/request/ad")
    Object requestAd(@Body AdRequestPayload body, Continuation<? super ApiResponse<AdResult>> continuation);
}
