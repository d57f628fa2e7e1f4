package live.playerpro.data.local

import live.playerpro.data.local.dao.ContinueWatchingDao_Impl
import live.playerpro.data.local.dao.PlaylistDao_Impl

/**
 * Saved movie positions; the view models read and insert through [delegate] themselves.
 */
class ContinueWatchingLocalDataSource(val delegate: ContinueWatchingDao_Impl) {
    fun removeMovie(playlistId: Int, vodId: Int) =
        PlaylistDao_Impl.update(delegate.__db, delegate.__preparedStmtOfRemoveMovie, playlistId.toLong(), vodId.toLong())
}
