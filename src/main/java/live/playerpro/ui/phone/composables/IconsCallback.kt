/*
 * Adapts an optional click callback into a no-argument function. classId chooses between a call
 * that tolerates null and one that demands a callback.
 */
package live.playerpro.ui.phone.composables

// Shared click callback; some call sites pass a nullable callback (cases 5, 6, 7, 11 and 18).
class IconsCallback(
    private val onClick: Function0<Unit>?,
    private val classId: Int
) : Function0<Unit> {

    override fun invoke() {
        // Every branch forwards to the same onClick, so classId decides only how null is handled.
        // Branches with !! throw NullPointerException when onClick is null, while the safe-call
        // branches then do nothing. Ids outside 0 to 28 take the else branch, which behaves like
        // the !! cases.
        when (classId) {
            0 -> onClick!!.invoke()
            1 -> onClick!!.invoke()
            2 -> onClick!!.invoke()
            3 -> onClick!!.invoke()
            4 -> onClick!!.invoke()
            5 -> onClick?.invoke()
            6 -> onClick?.invoke()
            7 -> onClick?.invoke()
            8 -> onClick!!.invoke()
            9 -> onClick!!.invoke()
            10 -> onClick!!.invoke()
            11 -> onClick?.invoke()
            12 -> onClick!!.invoke()
            13 -> onClick!!.invoke()
            14 -> onClick!!.invoke()
            15 -> onClick!!.invoke()
            16 -> onClick!!.invoke()
            17 -> onClick!!.invoke()
            18 -> onClick?.invoke()
            19 -> onClick!!.invoke()
            20 -> onClick!!.invoke()
            21 -> onClick!!.invoke()
            22 -> onClick!!.invoke()
            23 -> onClick!!.invoke()
            24 -> onClick!!.invoke()
            25 -> onClick!!.invoke()
            26 -> onClick!!.invoke()
            27 -> onClick!!.invoke()
            28 -> onClick!!.invoke()
            else -> onClick!!.invoke()
        }
    }
}
