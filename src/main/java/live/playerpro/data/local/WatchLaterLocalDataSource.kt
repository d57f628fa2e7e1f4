package live.playerpro.data.local

import live.playerpro.data.local.dao.WatchLaterDao_Impl
import live.playerpro.data.local.dao.PlaylistDao_Impl

/**
 * Watch-later rows; the view models read and insert through [delegate] themselves.
 */
class WatchLaterLocalDataSource(val delegate: WatchLaterDao_Impl) {
    fun remove(playlistId: Int, vodId: Int) =
        PlaylistDao_Impl.update(delegate.__db, delegate.__preparedStmtOfRemove, playlistId.toLong(), vodId.toLong())
}
