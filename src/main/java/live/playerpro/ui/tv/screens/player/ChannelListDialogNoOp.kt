/*
 * A shared callback that does nothing, for places that need a no-argument action.
 */
package live.playerpro.ui.tv.screens.player

internal object ChannelListDialogNoOp : Function0<Unit> {
    override fun invoke() {}
}
