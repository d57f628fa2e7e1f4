/*
 * Exposes one shared pool, built once at class load with an empty ArrayDeque set as its arrays
 * field.
 */
package kotlinx.serialization.json.internal;

import kotlin.collections.ArrayDeque;

public final class CharArrayPool extends CharArrayPoolBase {

    public static final CharArrayPool INSTANCE;

    static {
        CharArrayPool pool = new CharArrayPool();
        pool.arrays = new ArrayDeque<>();
        INSTANCE = pool;
    }
}
