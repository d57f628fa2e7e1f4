/*
 * Gson adapter that reads a JSON number as a Boolean and writes a Boolean back as 1 or 0.
 */
package live.playerpro.util.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IntToBooleanAdapter : TypeAdapter<Boolean>() {
    override fun read(input: JsonReader): Boolean {
        return when (input.peek()) {
            JsonToken.NUMBER -> {

                // Only exactly 1 gives true, so 0, 2 or -1 all give false.
                input.nextInt() == 1
            }

            else -> {
                // Any non-number token, including null or a JSON false, is consumed and read as
                // true.
                input.skipValue()
                true
            }
        }

    }

    override fun write(out: JsonWriter, value: Boolean) {
        out.value(if (value) 1L else 0L)
    }
}
