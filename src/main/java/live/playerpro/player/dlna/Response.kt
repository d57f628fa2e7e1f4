/*
 * Result of requestLoop: Success holds status, UTF-8 body, first header values and raw bytes;
 * Failure holds a message with status 0.
 */
package live.playerpro.player.dlna

import java.util.LinkedHashMap

sealed class Response {
    abstract val statusCode: Int

    data class Success(
        override val statusCode: Int,
        val body: String,
        val headers: LinkedHashMap<String, String>,
        val bytes: ByteArray
    ) : Response()

    data class Failure(
        override val statusCode: Int = 0,
        val errorMessage: String
    ) : Response()
}
