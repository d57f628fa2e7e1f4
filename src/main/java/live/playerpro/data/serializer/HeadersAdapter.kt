/*
 * Gson deserializer that turns a JSON array of single-entry objects into an ordered string map.
 * Each object contributes its first entry, so [{"A":"1"},{"B":"2","C":"3"}] yields {A=1, B=2}.
 */
package live.playerpro.data.serializer

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class HeadersAdapter : JsonDeserializer<MutableMap<String, String>> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type, context:
        JsonDeserializationContext
    ): MutableMap<String, String> {
        // Input that is not an array, or an element that is not an object, raises
        // IllegalStateException.
        val jsonArray = json as? JsonArray
            ?: throw IllegalStateException("Not a JSON Array: $json")
        val result = LinkedHashMap<String,String>()
        for (e in jsonArray) {
            val jsonObject = e as? JsonObject
                ?: throw IllegalStateException("Not a JSON Object: $e")
            // An empty object adds nothing; a repeated key overwrites the earlier value but keeps
            // its first position.
            jsonObject.entrySet()
                .firstOrNull()
                ?.let { (key, value) ->
                    result[key] = value.asString
                }
        }
        return result
    }
}
