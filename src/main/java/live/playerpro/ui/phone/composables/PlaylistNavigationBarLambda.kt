/*
 * Recomposition callback that calls ResultKt.PlaylistNavigationBar again with the captured
 * selected page, orientation flag, visibility flag and change callback, using the composer it
 * receives.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import kotlin.ResultKt
import live.playerpro.model.PlaylistPages

/** Runs the playlist navigation bar again with the captured arguments when its scope recomposes. */
public class PlaylistNavigationBarLambda(
    public val selected: PlaylistPages,
    public val isLand: Boolean,
    public val isVisible: Boolean,
    public val onChange: Function1<PlaylistPages, Unit>,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The flags come from a fixed value passed to updateChangedFlags; the incoming changed
        // argument is not read.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(7)
        ResultKt.PlaylistNavigationBar(selected, isLand, isVisible, onChange, composer as ComposerImpl, updateChangedFlags)
        return Unit
    }
}
