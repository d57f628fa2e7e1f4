/*
 * Lazily builds and caches one Room database; upgrades from schema version 3, and all downgrades,
 * recreate the database and drop its data instead of failing.
 */
package com.zenvovel.ads

import android.content.Context

import androidx.room.Room

import com.zenvovel.ads.database.SdkDatabase

internal object SdkDatabaseHolder {

    private var database: SdkDatabase? = null

    private fun buildDatabase(context: Context) = Room.databaseBuilder(
        context,
        SdkDatabase::class.java,
        "com.zenvovel.ads"
    ).apply {
        for (fromVersion in intArrayOf(3)) {
            fallbackToDestructiveMigrationFrom(fromVersion)
        }
        fallbackToDestructiveMigrationOnDowngrade()
    }.build()

    fun getDatabase(context: Context): SdkDatabase {
        // Only the first caller's context builds the database; later calls return the cached
        // instance.
        return database ?: buildDatabase(context).also {
            database = it
        }
    }

}
