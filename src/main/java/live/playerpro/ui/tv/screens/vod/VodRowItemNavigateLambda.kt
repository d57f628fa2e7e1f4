package live.playerpro.ui.tv.screens.vod

import androidx.navigation.NavHostController
import live.playerpro.model.Movie
import live.playerpro.model.Serie
import live.playerpro.model.Vod
import live.playerpro.ui.commons.Screens

/**
 * Opens the details screen of a vod item; [`$r8$classId`] selects the variant.
 */
class VodRowItemNavigateLambda : Function0<Unit> {
    @JvmField val `$r8$classId`: Int
    @JvmField val `$navController`: NavHostController
    @JvmField val `$item`: Vod
    @JvmField val `$playlistId`: Int

    /**
     * The id is passed in here, so this constructor can choose 1 or 2. Both open the series
     * screen.
     */
    constructor(navController: NavHostController, serie: Serie, playlistId: Int, classId: Int) {
        `$r8$classId` = classId
        `$navController` = navController
        `$item` = serie
        `$playlistId` = playlistId
    }

    /**
     * Always id 0, which picks the screen from the item's type.
     */
    constructor(item: Vod, navController: NavHostController, playlistId: Int) {
        `$r8$classId` = 0
        `$item` = item
        `$navController` = navController
        `$playlistId` = playlistId
    }

    override fun invoke() {
        val unit = Unit
        val navController = `$navController`
        val playlistId = `$playlistId`
        val vod = `$item`
        when (`$r8$classId`) {
            0 -> {
                // Any non-Movie item, not only a Serie, opens the series screen.
                if (vod is Movie) {
                    navController.navigate(Screens.Movie.withArgs(vod.id, playlistId))
                } else {
                    navController.navigate(Screens.Serie.withArgs(vod.id, playlistId))
                }
                return
            }
            1 -> {
                // The cast holds only for items set through the Serie constructor. Id 0 never
                // reaches this branch.
                navController.navigate(Screens.Serie.withArgs((vod as Serie).id, playlistId))
                return
            }
            else -> {
                navController.navigate(Screens.Serie.withArgs((vod as Serie).id, playlistId))
                return
            }
        }
    }
}
