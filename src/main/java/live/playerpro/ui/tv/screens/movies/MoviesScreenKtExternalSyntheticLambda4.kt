/*
 * Lazy content builder that fills either a grid or a list from a list held in state. classId 0 and
 * 1 add one grid cell per element, drawn by MoviesScreenKtBodyItemsIndexed4 as movies or series.
 * Any other classId adds one list item per element, drawn by CarouselKt$Carousel$5$2. The two
 * public constructors fill different sets of nullable fields, and invoke uses !! to require the
 * fields its branch reads.
 */
package live.playerpro.ui.tv.screens.movies

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavHostController
import androidx.tv.material3.`CarouselKt$Carousel$5$2`
import live.playerpro.model.Playlist

/**
 * Private primary constructor that holds every field any branch needs; fields a branch does not
 * use stay null.
 */
class MoviesScreenKtExternalSyntheticLambda4 private constructor(
    private val classId: Int,
    public val state: MutableState<*>,
    public val focusRequester: FocusRequester?,
    public val focusedIndex2Delegate: MutableIntState?,
    public val onImageChange: ((String) -> Unit)?,
    public val stateDelegate: MutableState<String>?,
    public val navController: NavHostController?,
    public val context: Context?,
    public val userCodeDelegate: MutableState<String>?,
    public val playlist: Playlist?,
    public val playlistId: Int,
) : (Any) -> Unit {

    /**
     * Grid constructor: it leaves focusRequester, context, userCodeDelegate and playlist null, so
     * classId here must be 0 or 1, or the list branch's !! throws.
     */
    constructor(
        state: MutableState<*>,
        focusedIndex2Delegate: MutableIntState,
        onImageChange: (String) -> Unit,
        stateDelegate: MutableState<String>,
        navController: NavHostController,
        playlistId: Int,
        classId: Int,
    ) : this(
        classId,
        state,
        null,
        focusedIndex2Delegate,
        onImageChange,
        stateDelegate,
        navController,
        null,
        null,
        null,
        playlistId,
    )

    /**
     * List constructor: always uses classId 2 and leaves the grid callbacks, the title state and
     * the navigation controller null.
     */
    constructor(
        state: MutableState<*>,
        focusRequester: FocusRequester,
        context: Context,
        playlist: Playlist,
        userCodeDelegate: MutableState<String>,
        playlistId: Int,
    ) : this(
        2,
        state,
        focusRequester,
        null,
        null,
        null,
        null,
        context,
        userCodeDelegate,
        playlist,
        playlistId,
    )

    override fun invoke(scope: Any) {
        when (classId) {
            0 -> {
                // The cast throws unless this builder is passed a LazyGridScope.
                val content = scope as LazyGridScope
                // The state must hold a non-null list, or the !! throws. The list is read when the
                // content runs, so the cell count is its size at that moment.
                val value = (state.value as List<Any?>?)!!
                // After the count come a null key, so cells are keyed by position, a null span for
                // the default one-cell span, and a null content type for every index.
                content.items(
                    value.size,
                    null,
                    null,
                    { _: Int -> null },
                    composableLambdaInstance(
                        1229287273,
                        true,
                        MoviesScreenKtBodyItemsIndexed4(
                            value,
                            focusedIndex2Delegate!!,
                            onImageChange!!,
                            stateDelegate!!,
                            navController!!,
                            playlistId,
                            0,
                        ),
                    ),
                )
            }
            // Same as the movie grid, but classId 1 is passed so each element is drawn as a Serie.
            1 -> {
                val content = scope as LazyGridScope
                val value = (state.value as List<Any?>?)!!
                content.items(
                    value.size,
                    null,
                    null,
                    { _: Int -> null },
                    composableLambdaInstance(
                        1229287273,
                        true,
                        MoviesScreenKtBodyItemsIndexed4(
                            value,
                            focusedIndex2Delegate!!,
                            onImageChange!!,
                            stateDelegate!!,
                            navController!!,
                            playlistId,
                            1,
                        ),
                    ),
                )
            }
            else -> {
                val content = scope as LazyListScope
                // There is no !! here; a null state value makes the cast itself throw.
                val value = state.value as List<Any?>
                // List items take no span: count, null key, null content type, then the item
                // content.
                content.items(
                    value.size,
                    null,
                    { _: Int -> null },
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        `CarouselKt$Carousel$5$2`(
                            value,
                            focusRequester!!,
                            context!!,
                            playlist!!,
                            userCodeDelegate!!,
                            playlistId,
                        ),
                    ),
                )
            }
        }
    }
}
