/*
 * Caches one ad result per ad unit in a Room database with the time it was stored. find reads the
 * row for an ad unit id or gives null, insert overwrites any row with the same id, and isExpired
 * ages a row against a time-to-live chosen by the caller.
 */
package com.zenvovel.ads.database

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.RoomDatabase
import com.zenvovel.ads.AdResult
import java.util.Date

@Database(entities = [CachedAdResult::class], version = 4, exportSchema = false)
internal abstract class SdkDatabase : RoomDatabase() {
    abstract fun adResultDao(): AdResultDao
}

@Dao
internal interface AdResultDao {
    @Query("SELECT * FROM ad_results WHERE adUnitId = ?")
    fun find(adUnitId: String): CachedAdResult?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: CachedAdResult)
}

/**
 * The last cacheable ads of an ad unit, with the time they were stored.
 */
@Entity(tableName = "ad_results")
internal data class CachedAdResult(
    @PrimaryKey val adUnitId: String,
    val adResult: AdResult,
    val date: Date = Date(),
) {
    /**
     * The check is strictly greater than: a row stored at 1000 ms and checked at 6000 ms with a
     * ttl of 5000 gives 5000 > 5000, so it is not yet expired.
     */
    fun isExpired(ttl: Long) = System.currentTimeMillis() - date.time > ttl
}
