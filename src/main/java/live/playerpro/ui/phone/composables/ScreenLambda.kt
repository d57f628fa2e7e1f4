/*
 * Stores arguments for one of two composables in a shared pair of untyped fields and replays the
 * call when invoked with a composer. The constructor used sets kind, and invoke casts the fields
 * back to the types that constructor took, so the fields must only be filled through these
 * constructors. Both branches pass visible, the group path from flags with its lowest bit set, and
 * flags1.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

import coil.util._Bitmaps
import coil.util._Lifecycles

import live.playerpro.model.Playlist
import live.playerpro.viewmodel.PlaylistsViewModel

class ScreenLambda : Function2<Composer, Int, Unit> {

    val flags: Int
    val flags1: Int
    val kind: Int
    /**
     * Holds a Modifier when kind is 0 and a Playlist when kind is 1; onClickOrModel likewise holds
     * the click handler or the view model.
     */
    val modifierOrPlaylist: Any?
    val onClickOrModel: Any?
    val visible: Boolean

    constructor(
        visible: Boolean,
        modifier: Modifier?,
        onClick: () -> Unit,
        flags: Int,
        flags1: Int
    ) {
        this.visible = visible
        this.modifierOrPlaylist = modifier
        this.onClickOrModel = onClick
        this.flags = flags
        this.flags1 = flags1
        this.kind = 0
    }

    /**
     * Sets kind 1, which sends invoke to PlaylistsScreen instead of BackButtonWhite.
     */
    constructor(
        visible: Boolean,
        playlist: Playlist?,
        model: PlaylistsViewModel?,
        flags: Int,
        flags1: Int
    ) {
        this.visible = visible
        this.modifierOrPlaylist = playlist
        this.onClickOrModel = model
        this.flags = flags
        this.flags1 = flags1
        this.kind = 1
    }

    override operator fun invoke(composer: Composer, code: Int) {
        when (this.kind) {
            0 -> _Bitmaps.BackButtonWhite(
                this.visible,
                this.modifierOrPlaylist as Modifier?,
                this.onClickOrModel as () -> Unit,
                composer as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(this.flags or 1), this.flags1
            )
            else -> _Lifecycles.PlaylistsScreen(
                this.visible,
                this.modifierOrPlaylist as Playlist?,
                this.onClickOrModel as PlaylistsViewModel?,
                composer as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(this.flags or 1), this.flags1
            )
        }
    }
}
