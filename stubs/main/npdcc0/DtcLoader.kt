package npdcc0

/**
 * Stand-in for the native-code protector's loader (not in the recovered tree). It bound
 * MainActivity's external methods to native code; those methods now have Kotlin bodies, so
 * there is nothing to register.
 */
object DtcLoader {
    @JvmStatic
    fun registerNativesForClass(index: Int, clazz: Class<*>) {}
}
