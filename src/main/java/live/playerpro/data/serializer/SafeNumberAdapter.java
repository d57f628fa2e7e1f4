/*
 * Gson deserializer that turns a JSON value into an Integer and maps empty strings and unparsable
 * text to 0.
 */
package live.playerpro.data.serializer;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;

public final class SafeNumberAdapter implements JsonDeserializer {
    @Override // com.google.gson.JsonDeserializer
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        Integer num = null;
        try {
            if (jsonElement != null) {
                String asString = jsonElement.getAsString();
                // An empty string short-circuits to 0 before any parse is attempted.
                if (asString != null && asString.length() == 0) {
                    return 0;
                }
            }
            if (jsonElement == null || !(jsonElement instanceof JsonNull)) {
                // A Java null element skips both branches, so null is returned rather than 0.
                if (jsonElement != null) {
                    num = Integer.valueOf(jsonElement.getAsInt());
                }
            } else {
                num = 0;
            }
            return num;
        } catch (NumberFormatException unused) {
            return 0;
        }
    }
}
