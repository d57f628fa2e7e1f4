package npdcc0.hidden

/**
 * Stand-in for the native-code protector's hidden static initialiser (not in the recovered
 * tree). MainActivity's static state is plain Kotlin, so there is nothing left to initialise.
 */
object Hidden0 {
    @JvmStatic
    fun special_clinit_2_00(clazz: Class<*>) {}
}
