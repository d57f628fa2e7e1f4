package live.playerpro.data.local

import live.playerpro.data.local.dao.ContinueWatchingDao_Impl

/**
 * Saved movie positions; the view models read and insert through [delegate] themselves.
 */
class ContinueWatchingLocalDataSource(val delegate: ContinueWatchingDao_Impl) {
    fun removeMovie(playlistId: Int, vodId: Int) {
        delegate.__db.assertNotSuspendingTransaction()
        val statement = delegate.__preparedStmtOfRemoveMovie.acquire()
        statement.bindLong(1, playlistId.toLong())
        statement.bindLong(2, vodId.toLong())
        try {
            delegate.__db.runInTransaction { statement.executeUpdateDelete() }
        } finally {
            delegate.__preparedStmtOfRemoveMovie.release(statement)
        }
    }
}
