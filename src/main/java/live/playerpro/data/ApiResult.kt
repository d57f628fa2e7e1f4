package live.playerpro.data

/**
 * Represents the result of an API call.
 */
sealed class ApiResult {
    /** Represents a successful response. */
    data class Success(val data: Any?) : ApiResult()
    /** Represents an erroneous response. */
    data class Error(val error: String) : ApiResult()
}
