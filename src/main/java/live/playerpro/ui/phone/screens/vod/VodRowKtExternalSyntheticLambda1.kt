/*
 * Holds every argument of a VodRow call so the row can be composed again later with the same
 * inputs. Each invoke replays VodRow with the stored arguments, the composer it is given and the
 * stored defaults mask. The changed value given to the constructor is not stored. The changed
 * argument of invoke is not read either.
 */
package live.playerpro.ui.phone.screens.vod

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import live.playerpro.model.Category
import live.playerpro.model.Vod

// Recomposition entry that calls VodRow again with the captured arguments
class VodRowKtExternalSyntheticLambda1(
    private val vodList: List<Vod>,
    private val category: Category,
    private val playlistId: Int,
    private val primaryAction: () -> Unit,
    private val secondaryAction: () -> Unit,
    private val onRemoveContinueWatching: (Vod) -> Unit,
    private val onRemoveWatchLater: (Vod) -> Unit,
    private val onClick: (Vod, Int?) -> Unit,
    changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    // The modifier is not passed on to VodRow
    constructor(
        vodList: List<Vod>,
        modifier: Modifier,
        category: Category,
        playlistId: Int,
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit,
        onRemoveContinueWatching: (Vod) -> Unit,
        onRemoveWatchLater: (Vod) -> Unit,
        onClick: (Vod, Int?) -> Unit,
        changed: Int,
        defaults: Int
    ) : this(vodList, category, playlistId, primaryAction, secondaryAction, onRemoveContinueWatching,
        onRemoveWatchLater, onClick, changed, defaults)

    override fun invoke(composer: Composer, changed: Int) {
        // The flags passed on always come from updateChangedFlags(521), whatever changed value
        // arrives.
        VodRow(vodList, category, playlistId, primaryAction, secondaryAction, onRemoveContinueWatching,
            onRemoveWatchLater, onClick, composer, updateChangedFlags(521), defaults)
    }
}
