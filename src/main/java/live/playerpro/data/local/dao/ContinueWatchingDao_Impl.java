/*
 * Holds the database and the prepared SQL for saved playback positions, which callers bind and run
 * on __db. Positions are written with INSERT OR REPLACE, while removal deletes only the movie rows
 * of one playlist.
 */
package live.playerpro.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import live.playerpro.data.local.db.AppDatabase_Impl;
import live.playerpro.model.ContinueWatching;

/**
 * Saved playback positions. Callers run the queries on __db themselves.
 */
public final class ContinueWatchingDao_Impl {
	public final AppDatabase_Impl __db;
	public final EntityInsertionAdapter<ContinueWatching> __insertionAdapterOfContinueWatching;
	public final SharedSQLiteStatement __preparedStmtOfRemoveMovie;

	public ContinueWatchingDao_Impl(AppDatabase_Impl __db) {
		this.__db = __db;
		this.__insertionAdapterOfContinueWatching = new EntityInsertionAdapter<ContinueWatching>(__db) {
			@Override
			public String createQuery() {
				// nullif(?, 0) binds an id of 0 as NULL, so SQLite chooses the key for a new row;
				// a nonzero id replaces the row that has that id.
				return "INSERT OR REPLACE INTO `ContinueWatching` (`id`,`playlistId`,`vodId`,`type`,`time`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, ContinueWatching entity) {
				// The bind indexes follow the column order of the insert: id, playlistId, vodId,
				// type, time, date.
				statement.bindLong(1, entity.getId());
				statement.bindLong(2, entity.getPlaylistId());
				statement.bindLong(3, entity.getVodId());
				statement.bindString(4, entity.getType());
				statement.bindLong(5, entity.getTime());
				statement.bindLong(6, entity.getDate());
			}
		};
		this.__preparedStmtOfRemoveMovie = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// Rows of any other type are left untouched; the two parameters are playlistId and
				// then vodId.
				return "DELETE FROM continuewatching WHERE playlistId = ? AND vodId = ? AND type = 'movie'";
			}
		};
	}
}
