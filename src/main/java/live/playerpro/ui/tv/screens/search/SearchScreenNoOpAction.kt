/*
 * A Function0 for callback parameters that must be filled, such as those of clickHandler. classId
 * only selects among identical empty branches.
 */
package live.playerpro.ui.tv.screens.search

internal class SearchScreenNoOpAction(
    private val classId: Int,
) : Function0<Unit> {
    // Every variant does nothing.
    override fun invoke() {
        if (classId == 0) {
                            }
        else if (classId == 1) {
                            }
        else if (classId == 2) {
                            }
        else {
                            }
    }
}
