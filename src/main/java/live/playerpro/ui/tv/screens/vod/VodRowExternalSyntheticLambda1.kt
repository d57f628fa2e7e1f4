/*
 * Holds three behaviours in one Function1, chosen by `$r8$classId`, each using the receiver in
 * `f$0` and the Int in `f$1`. Branch 0 opens a vod's details route, branch 1 fills a lazy row with
 * movies, and the last branch attaches the player of a PlayerObject to a PlayerView. The Int is
 * the playlist id in branch 0, a value passed to each movie item in branch 1, and the resize mode
 * in the last branch.
 */
package live.playerpro.ui.tv.screens.vod

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.media3.ui.PlayerView
import androidx.navigation.NavHostController
import live.playerpro.model.Movie
import live.playerpro.model.Vod
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.phone.screens.series.`PortraitKt$Portrait$lambda$11$lambda$2$$inlined$items$default$3`
import live.playerpro.ui.phone.screens.vod.`VodRowKt$VodRow$3$3$invoke$lambda$3$lambda$2$lambda$1$$inlined$items$default$4`
import live.playerpro.util.player.PlayerObject

/**
 * Several merged lambda bodies; [`$r8$classId`] selects which one runs.
 */
class VodRowExternalSyntheticLambda1(receiver: Any?, argument: Int, classId: Int) : Function1<Any?, Any?> {
    @JvmField val `$r8$classId`: Int = classId
    @JvmField val `f$0`: Any? = receiver
    @JvmField val `f$1`: Int = argument

    override fun invoke(input: Any?): Any? {
        val unit = Unit
        val argument = `f$1`
        val receiver = `f$0`
        when (`$r8$classId`) {
            0 -> {
                val vod = input as Vod
                val navController = receiver as NavHostController
                // Movie items open the Movie route, and every other Vod, not only Serie, opens the
                // Serie route. Both routes get the vod id and the playlist id in `f$1`.
                if (vod is Movie) {
                    NavHostController.`navigate$default`(navController, Screens.Movie.withArgs(vod.id, argument),
                            null, 6)
                } else {
                    NavHostController.`navigate$default`(navController, Screens.Serie.withArgs(vod.id, argument), null, 6)
                }
                return unit
            }
            1 -> {
                val content = input as LazyListIntervalContent
                // The list is read once for both the count and the item content, and items are
                // keyed by position because the key is null.
                val movies = receiver as List<*>
                val size = movies.size
                val contentType = `PortraitKt$Portrait$lambda$11$lambda$2$$inlined$items$default$3`(movies, 21)
                val itemContent = `VodRowKt$VodRow$3$3$invoke$lambda$3$lambda$2$lambda$1$$inlined$items$default$4`(movies,
                        argument)
                content.items(size, null, contentType, ComposableLambdaImpl(-632812321, itemContent, true))
                return unit
            }
            else -> {
                val view = input as PlayerView
                val playerObject = receiver as PlayerObject
                // The view is configured only while it has no player, so calling this again on an
                // already bound view changes nothing. Once bound, controls stay hidden and never
                // auto-show, and the buffering mode is 0, which media3 treats as never showing the
                // indicator.
                if (view.player == null) {
                    view.setPlayer(playerObject.exoPlayer)
                    view.setControllerAutoShow(false)
                    view.setUseController(false)
                    view.setResizeMode(argument)
                    view.setShowBuffering(0)
                }
                return unit
            }
        }
    }
}
