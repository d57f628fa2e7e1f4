package com.zenvovel.ads

import kotlin.reflect.KProperty
import kotlin.properties.ReadWriteProperty

/**
 * Property delegate where an exception in the provided getter/setter results in a null getter
 * value/silently consumed setter instead of a crash. Null values are not passed to the setter.
 */
class SafeProperty<T, U>(private val getter: (T) -> () -> U, private val setter: (T) -> (U) -> Unit) :
    ReadWriteProperty<T, U?> {

    /**
     * The getter is curried: it is bound to the receiver, then invoked; a failure at either step
     * yields null.
     */
    override fun getValue(thisRef: T, property: KProperty<*>): U? = runCatching {
        getter(thisRef)()
    }.getOrNull()

    override fun setValue(thisRef: T, property: KProperty<*>, value: U?) {
        runCatching {
            // Assigning null is a no-op, so it never clears the stored value.
            value?.also { setter(thisRef)(it) }
        }
    }

}
