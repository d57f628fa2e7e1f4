/*
 * Turns a layout callback into a no-argument action: kind 0 reports GRID, and any other kind,
 * including negatives, reports LIST.
 */
package live.playerpro.ui.phone.composables

import live.playerpro.model.enums.LayoutType

class LayoutTypeLambda(
    val onLayoutSelected: (LayoutType) -> Unit,
    val kind: Int
) : Function0<Unit> {
    override operator fun invoke() {
        when (this.kind) {
            0 -> this.onLayoutSelected.invoke(LayoutType.GRID)
            else -> this.onLayoutSelected.invoke(LayoutType.LIST)
        }
    }
}
