/*
 * Room database that declares one accessor per DAO. Each accessor returns the concrete *_Impl
 * class, so a caller such as FavoritesLocalDataSource can reach that DAO's __db handle directly.
 */
package live.playerpro.data.local.db;

import androidx.room.RoomDatabase;



import live.playerpro.data.local.dao.ContinueWatchingDao_Impl;
import live.playerpro.data.local.dao.FavoriteDao_Impl;
import live.playerpro.data.local.dao.PlaylistDao_Impl;
import live.playerpro.data.local.dao.WatchLaterDao_Impl;

public abstract class AppDatabase extends RoomDatabase {

    public abstract ContinueWatchingDao_Impl continueWatchingDao();

    public abstract FavoriteDao_Impl favoriteDao();

    public abstract PlaylistDao_Impl playlistDao();

    public abstract WatchLaterDao_Impl watchLaterDao();
}
