/*
 * Gson deserializer that turns a JSON value into a constant of the requested enum. The element's
 * string is matched to constant names ignoring case. An unmatched or empty string gives the first
 * declared constant. A null element, a null string or a target type that is not a plain Class
 * gives null.
 */
package live.playerpro.util.extractor;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import com.google.gson.JsonDeserializationContext;

public final class EnumDeserializer<T extends Enum<T>> implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        // A parameterized Type is not a Class, so enumClass stays null and the result is null.
        Class enumClass = type instanceof Class ? (Class) type : null;
        Enum result = null;
        if (element != null) {
            String value = element.getAsString();
            if (value != null) {
                if (value.length() > 0 && enumClass != null) {
                    // Case-insensitive match on the constant name
                    Enum[] constants = (Enum[]) enumClass.getEnumConstants();
                    if (constants != null) {
                        for (Enum constant : constants) {
                            // Example: for MimeType, "hls" and "HLS" both return Hls.
                            if (StringsKt.equals(constant.name(), value, true)) {
                                return constant;
                            }
                        }
                    }
                    // No match: fall back to the first constant
                    Enum[] fallback = (Enum[]) enumClass.getEnumConstants();
                    if (fallback != null) {
                        // ArraysKt.first throws NoSuchElementException on an empty array, so an
                        // enum with no constants fails here.
                        result = (Enum) ArraysKt.first(fallback);
                    }
                } else if (enumClass != null) {
                    Enum[] constants = (Enum[]) enumClass.getEnumConstants();
                    if (constants != null) {
                        result = (Enum) ArraysKt.first(constants);
                    }
                }
            }
        }
        return result;
    }
}
