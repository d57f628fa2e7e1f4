/*
 * Wraps a plain getter and setter in SafeProperty's curried form; the setter's receiver is
 * ignored.
 */
package com.zenvovel.ads

internal object PropertyFactory {

    fun <T, U> create(
        getter: (T) -> U,
        setter: (U?) -> Unit
    ): SafeProperty<T, U> = SafeProperty({ t -> { getter(t) } }, { _ -> { u -> setter(u) } })

}
