/*
 * Holds the Room statements for the WatchLater table on the database passed in: an insertion
 * adapter that writes all five columns of a WatchLater, and a shared DELETE that removes rows by
 * playlist and VOD id. Both are built once in the constructor, and callers run them.
 */
package live.playerpro.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import live.playerpro.data.local.db.AppDatabase_Impl;
import live.playerpro.model.WatchLater;

/**
 * Movies and series saved to watch later. Callers run the queries on __db themselves.
 */
public final class WatchLaterDao_Impl {
	public final AppDatabase_Impl __db;
	public final EntityInsertionAdapter<WatchLater> __insertionAdapterOfWatchLater;
	public final SharedSQLiteStatement __preparedStmtOfRemove;

	public WatchLaterDao_Impl(AppDatabase_Impl __db) {
		this.__db = __db;
		this.__insertionAdapterOfWatchLater = new EntityInsertionAdapter<WatchLater>(__db) {
			@Override
			public String createQuery() {
				// nullif(?, 0) binds NULL instead of an id of 0, so an unsaved entity leaves the
				// key to the database. OR ABORT makes a constraint clash fail the insert rather
				// than replace the row.
				return "INSERT OR ABORT INTO `WatchLater` (`id`,`vodId`,`playlistId`,`date`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, WatchLater entity) {
				// Bind indexes are 1-based and follow the column list in createQuery.
				statement.bindLong(1, entity.getId());
				statement.bindLong(2, entity.getVodId());
				statement.bindLong(3, entity.getPlaylistId());
				statement.bindLong(4, entity.getDate());
				statement.bindString(5, entity.getType());
			}
		};
		this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// The first argument is playlistId and the second is vodId, the reverse of the
				// insert's column order.
				return "DELETE FROM watchlater WHERE playlistId = ? AND vodId = ?";
			}
		};
	}
}
