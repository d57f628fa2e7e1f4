/*
 * Either returns a successful ApiResponse or throws ApiException carrying its error description;
 * getOrThrow adds a further check that the result is non-null.
 */
package com.zenvovel.ads;

/**
 * Helpers for `ApiResponse`.
 */
public final class ResultUtils {

    public static final <T> ApiResponse<T> ensureSuccess(ApiResponse<T> response) {
        try {
            if (response != null && response.getSuccess()) {
                return response;
            }
            ResponseError error;
            String description;
            if (response != null && (error = response.getError()) != null) {
                description = error.getDescription();
            } else {
                description = null;
            }
            // The description is null when the response itself or its error is null.
            throw new ApiException(description);
        } catch (Throwable thrown) {
            // Every throwable, including the ApiException just built, is rethrown unchanged
            // through sneakyThrow, so it needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static final <T> T getOrThrow(ApiResponse<T> response) {
        Object result = ensureSuccess(response).getResult();
        if (result == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The cast is unchecked; a result of the wrong type fails later at the caller.
        return (T) result;
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
