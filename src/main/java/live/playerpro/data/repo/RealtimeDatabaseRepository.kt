package live.playerpro.data.repo

import live.playerpro.data.remote.firebase.RealtimeDatabaseDataSource

/**
 * Keeps the given data source and hands reads and writes of a child path on to it.
 */
class RealtimeDatabaseRepository(val realtimeDatabaseDataSource: RealtimeDatabaseDataSource) {

    suspend fun getData(path: Array<String>): String = realtimeDatabaseDataSource.getData(path)

    fun setData(path: Array<String>, value: Any?) = realtimeDatabaseDataSource.setData(path, value)
}
