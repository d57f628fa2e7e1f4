/*
 * Serves three roles chosen by classId, and the meaning of the untyped fields depends on the
 * variant. Variants 0 and 2 fill a LazyListScope with movie or series posters, taking the list
 * from a MutableState for 0 and from a plain list for 2. In both, requester is the first poster's
 * FocusRequester and controller is the NavHostController. Variant 1 launches the player for a
 * chosen Link and then sets a Boolean state to false.
 */
package live.playerpro.ui.tv.screens.search

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavHostController
import live.playerpro.PlayerActivity
import live.playerpro.model.Link
import live.playerpro.model.Movie

internal class SearchScreenRowHandler(
    private val value: Any?,
    private val requester: Any?,
    private val controller: Any?,
    private val playlistId: Int,
    private val classId: Int,
) : Function1<Any?, Unit> {
    /**
     * Moves its arguments into the primary fields: value holds the state, requester the Context,
     * controller the Movie, and classId is 1.
     */
    constructor(context: Context, movie: Movie, playlistId: Int, state: MutableState<Boolean>) :
        this(state, context, movie, playlistId, 1)

    override fun invoke(input: Any?) {
        if (classId == 0) {
            val list = (value as MutableState<*>).value as List<*>
            with(input as LazyListScope) {
                                            items(list.size,null,SearchScreenTvIndexedItems(list, 5),
                                                SearchScreenMovieIndexedItems(list,requester as FocusRequester,controller as NavHostController,playlistId,0))
                                            }
        } else if (classId == 1) {
            // The link is copied with the movie's name, so the player receives the title instead
            // of the link's own name, and the Link passed in is not changed.
            PlayerActivity.newInstance(requester as Context,
                                                        (input as Link).copy(name = (controller as Movie).name),
                                                        playlistId
                                                    )
            (value as MutableState<Boolean>).value = false
        } else {
            val list = value as List<*>
            with(input as LazyListScope) {
                                            items(list.size,null,SearchScreenTvIndexedItems(list, 6),
                                                SearchScreenMovieIndexedItems(list,requester as FocusRequester,controller as NavHostController,playlistId,1))
                                            }
        }
    }
}
