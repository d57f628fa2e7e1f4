package live.playerpro.data

/**
 * Represents the result of an API call.
 */
sealed class ApiResult<out T> {
    /** Represents a successful response. */
    data class Success<out T>(val data: T) : ApiResult<T>()
    /** Represents an erroneous response. */
    data class Error(val error: String) : ApiResult<Nothing>()
}
