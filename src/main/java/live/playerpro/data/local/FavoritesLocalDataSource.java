package live.playerpro.data.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.chartboost.sdk.impl.v4;

import java.util.ArrayList;

import live.playerpro.data.local.db.AppDatabase_Impl;

public final class FavoritesLocalDataSource {

    public final v4 favoriteDao;

    public FavoritesLocalDataSource(v4 favoriteDao) {
        this.favoriteDao = favoriteDao;
    }

    /**
     * Returns the item ids favorited in the given playlist, in row order; an empty list when
     * nothing matches.
     */
    public final ArrayList getByPlaylist(int playlistId) {
        v4 dao = this.favoriteDao;
        // The query comes from a shared pool, so it must be released in the finally block together
        // with the cursor.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire(1, "SELECT item FROM channelfavorite WHERE playlist = ?");
        roomSQLiteQueryAcquire.bindLong(1, playlistId);
        RoomDatabase roomDatabase = (AppDatabase_Impl) dao.a_4;
        // Throws if called inside a suspending transaction; this read blocks the calling thread.
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = roomDatabase.query(roomSQLiteQueryAcquire, null);
        try {
            // Sized to the row count, so the list never grows while filling.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                arrayList.add(Integer.valueOf(cursorQuery.getInt(0)));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }
}
