/*
 * Calls an optional callback, and classId decides whether a null callback is skipped or treated as
 * an error.
 */
package live.playerpro.ui.phone.screens.vod

class VodRowKtExternalSyntheticLambda2(
    private val function: (() -> Unit)?,
    private val classId: Int
) : () -> Unit {

    override fun invoke() {
        // Only variant 11 accepts a missing callback
        if (classId == 11) {
            function?.invoke()
        } else {
            // Here a null function throws NullPointerException, so callers of these variants must
            // pass one.
            function!!.invoke()
        }
    }
}
