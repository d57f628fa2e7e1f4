/*
 * Holds the database and the prepared SQL for a playlist's favourite channels, which callers bind
 * and run on __db.
 */
package live.playerpro.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import live.playerpro.data.local.db.AppDatabase_Impl;
import live.playerpro.model.ChannelFavorite;

/**
 * Favourite channels of a playlist. Callers run the queries on __db themselves.
 */
public final class FavoriteDao_Impl {
	public final AppDatabase_Impl __db;
	public final EntityInsertionAdapter<ChannelFavorite> __insertionAdapterOfChannelFavorite;
	public final SharedSQLiteStatement __preparedStmtOfDelete;

	public FavoriteDao_Impl(AppDatabase_Impl __db) {
		this.__db = __db;
		this.__insertionAdapterOfChannelFavorite = new EntityInsertionAdapter<ChannelFavorite>(__db) {
			@Override
			public String createQuery() {
				// With OR ABORT, a row whose key clashes with an existing one fails with a
				// constraint error instead of replacing it. An id of 0 is bound as NULL, so SQLite
				// chooses the key.
				return "INSERT OR ABORT INTO `ChannelFavorite` (`id`,`playlist`,`item`) VALUES (nullif(?, 0),?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, ChannelFavorite entity) {
				statement.bindLong(1, entity.getId());
				statement.bindLong(2, entity.getPlaylist());
				statement.bindLong(3, entity.getItem());
			}
		};
		this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// Matches on playlist and item rather than on id, so every row with that pair is
				// removed.
				return "DELETE FROM channelfavorite WHERE playlist = ? AND item = ?";
			}
		};
	}
}
