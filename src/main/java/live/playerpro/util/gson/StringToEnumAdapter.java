/*
 * Gson deserializer that always returns null. It reads the element's string and discards it; the
 * throw inside the try raises a NullPointerException, which the catch turns into that null.
 */
package live.playerpro.util.gson;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;

public final class StringToEnumAdapter<T extends Enum<T>> implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        if (element != null) {
            // This call sits outside the try, so an exception from getAsString propagates to Gson.
            element.getAsString();
        }
        try {
            throw null;
        } catch (Exception e) {
            return null;
        }
    }
}
