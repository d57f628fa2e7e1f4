/*
 * Models the result of Requester.get as either a Success carrying the status, decoded body,
 * first-value headers and raw bytes, or a Failure carrying only a message.
 */
package live.playerpro.util.net

 sealed class Response {
     data class Success(
         val statusCode: Int,
         val body: String,
         val headers: LinkedHashMap<String,String>,
         val bytes: ByteArray
     ) : Response()

     class Failure(
         val errorMessage: String
     ) : Response() {
         /**
          * Always prints statusCode=0, though Failure has no such field.
          */
         override fun toString(): String = "Failure(statusCode=0, errorMessage=$errorMessage)"

         /**
          * Two failures are equal when their messages match, and hashCode agrees with this.
          */
         override fun equals(other: Any?): Boolean {
             if (this === other) return true
             if (other !is Failure) return false
             return errorMessage == other.errorMessage
         }

         override fun hashCode(): Int = errorMessage.hashCode()
     }
}
