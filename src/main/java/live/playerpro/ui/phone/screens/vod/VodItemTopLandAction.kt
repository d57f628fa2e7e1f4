package live.playerpro.ui.phone.screens.vod

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import live.playerpro.model.Movie
import live.playerpro.model.Serie
import live.playerpro.model.Vod
import live.playerpro.ui.commons.Screens

/**
 * A click action with two forms chosen by constructor. Kind 1 reports the position to onSelect and
 * then sets the given state to false. Kind 0 opens the movie or series screen for the vod, passing
 * the position along.
 */
internal class VodItemTopLandAction : Function0<Unit> {
    private val kind: Int
    private val primary: Any?
    private val secondary: Any?
    private val position: Int

    constructor(position: Int, state: MutableState<Boolean>?, onSelect: Function1<Int, Unit>?) {
        kind = 1
        primary = onSelect
        this.position = position
        secondary = state
    }

    constructor(vod: Vod, navController: NavHostController, position: Int) {
        kind = 0
        primary = vod
        secondary = navController
        this.position = position
    }

    override fun invoke() {
        if (kind != 0) {
            val onSelect = primary as Function1<Int, Unit>
            val state = secondary as MutableState<Boolean>?
            onSelect.invoke(position)
            // Kind 1 needs a non-null state; by the time the !! is checked, onSelect has already
            // run.
            state!!.value = false
        } else {
            val vod = primary as Vod
            val controller = secondary as NavHostController
            // A Vod that is neither a Movie nor a Serie leads to no navigation.
            if (vod is Movie) {
                // The route carries the vod id and the position; for example, position 3 gives
                // withArgs(id, 3).
                controller.navigate(Screens.Movie.withArgs(vod.id, position))
            } else if (vod is Serie) {
                controller.navigate(Screens.Serie.withArgs(vod.id, position))
            }
        }
    }
}
