package live.playerpro.data.local

import live.playerpro.data.local.dao.WatchLaterDao_Impl

/**
 * Watch-later rows; the view models read and insert through [delegate] themselves.
 */
class WatchLaterLocalDataSource(val delegate: WatchLaterDao_Impl) {
    fun remove(playlistId: Int, vodId: Int) {
        delegate.__db.assertNotSuspendingTransaction()
        val statement = delegate.__preparedStmtOfRemove.acquire()
        statement.bindLong(1, playlistId.toLong())
        statement.bindLong(2, vodId.toLong())
        try {
            delegate.__db.runInTransaction { statement.executeUpdateDelete() }
        } finally {
            delegate.__preparedStmtOfRemove.release(statement)
        }
    }
}
