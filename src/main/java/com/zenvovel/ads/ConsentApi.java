package com.zenvovel.ads;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface for backend consent operations.
 */
public interface ConsentApi {

    /**
     * Suspending call whose response carries no result; only success and error matter.
     */
    @POST("consent")
    Object postConsent(@Body ConsentRequest body, Continuation<? super ApiResponse<Void>> continuation);
}
