/*
 * Reads the favorite item ids saved for one playlist by running a raw query on the database handle
 * held by the injected DAO.
 */
package live.playerpro.data.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;


import java.util.ArrayList;

import live.playerpro.data.local.dao.FavoriteDao_Impl;
import live.playerpro.data.local.db.AppDatabase_Impl;

public final class FavoritesLocalDataSource {

    public final FavoriteDao_Impl favoriteDao;

    public FavoritesLocalDataSource(FavoriteDao_Impl favoriteDao) {
        this.favoriteDao = favoriteDao;
    }

    public final ArrayList<Integer> getByPlaylist(int playlistId) {
        FavoriteDao_Impl dao = this.favoriteDao;
        // There is no ORDER BY, so ids come back in SQLite's row order. The single placeholder is
        // bound to playlistId next.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT item FROM channelfavorite WHERE playlist = ?", 1);
        roomSQLiteQueryAcquire.bindLong(1, playlistId);
        RoomDatabase roomDatabase = dao.__db;
        // Room throws here if this runs inside a suspending transaction. The query runs
        // synchronously on the caller's thread.
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = roomDatabase.query(roomSQLiteQueryAcquire, null);
        try {
            // The list is pre-sized from the row count. No matching rows give an empty list, never
            // null.
            ArrayList<Integer> arrayList = new ArrayList<Integer>(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                arrayList.add(Integer.valueOf(cursorQuery.getInt(0)));
            }
            return arrayList;
        } finally {
            // Runs on every path, even if reading fails, so the cursor is closed and the pooled
            // query is handed back to Room.
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }
}
