/*
 * Reads and writes Playlist rows through AppDatabase_Impl. Reads share query, which turns each
 * cursor row into a Playlist. Writes bind long arguments into shared statements, which are built
 * once in the constructor, and run them through the static update, each in its own transaction.
 * setDefault wraps its two updates in an outer transaction so they commit or roll back together.
 */
package live.playerpro.data.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import live.playerpro.data.local.db.AppDatabase_Impl;

import live.playerpro.model.Playlist;
import live.playerpro.model.enums.PlaylistType;

public final class PlaylistDao_Impl {
	public final AppDatabase_Impl __db;
	public final PlaylistInsertionAdapter __insertionAdapterOfPlaylist;
	public final PlaylistStatement __preparedStmtOfDelete;
	/**
	 * Bound by setDefault with the flag first, as 1 or 0, and the playlist id second.
	 */
	public final PlaylistStatement __preparedStmtOfSetDefault;
	/**
	 * Bound with the id alone and run only when a playlist is being made default, before its flag
	 * is set.
	 */
	public final PlaylistStatement __preparedStmtOfSetDefault_1;

	public PlaylistDao_Impl(AppDatabase_Impl __db) {
		this.__db = __db;
		this.__insertionAdapterOfPlaylist = new PlaylistInsertionAdapter(this, __db);
		this.__preparedStmtOfDelete = new PlaylistStatement(__db, 20);
		this.__preparedStmtOfSetDefault = new PlaylistStatement(__db, 21);
		this.__preparedStmtOfSetDefault_1 = new PlaylistStatement(__db, 22);
	}

	public ArrayList<Playlist> getAll() {
		return query(RoomSQLiteQuery.acquire("SELECT * FROM playlist", 0));
	}

	public Playlist getById(int id) {
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlist WHERE id = ?", 1);
		query.bindLong(1, id);
		ArrayList<Playlist> list = query(query);
		// id is the table's primary key, so the list holds at most one row; no match gives null.
		return list.isEmpty() ? null : list.get(0);
	}

	private ArrayList<Playlist> query(RoomSQLiteQuery query) {
		__db.assertNotSuspendingTransaction();
		Cursor cursor = __db.query(query, null);
		try {
			// Each column index is looked up by name once per query; a missing column throws
			// before any row is read.
			int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
			int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
			int username = CursorUtil.getColumnIndexOrThrow(cursor, "username");
			int password = CursorUtil.getColumnIndexOrThrow(cursor, "password");
			int isDefault = CursorUtil.getColumnIndexOrThrow(cursor, "is_default");
			int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
			ArrayList<Playlist> result = new ArrayList<Playlist>(cursor.getCount());
			while (cursor.moveToNext()) {
				// is_default is true for any non-zero value; valueOf throws if the stored type
				// text is not a PlaylistType name.
				result.add(new Playlist(cursor.getInt(id), cursor.getString(url), cursor.getString(name),
					cursor.getString(username), cursor.getString(password), cursor.getInt(isDefault) != 0,
					PlaylistType.valueOf(cursor.getString(type))));
			}
			return result;
		} finally {
			cursor.close();
			query.release();
		}
	}

	public void delete(int id) {
		update(__db, __preparedStmtOfDelete, id);
	}

	/**
	 * Setting a playlist as the default clears the flag of every other playlist in the same
	 * transaction.
	 */
	public void setDefault(int id, boolean isDefault) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// Clearing runs first so the later update leaves this id set: setDefault(5, true) runs
			// the clearing statement with 5, then binds (1, 5); setDefault(5, false) only binds
			// (0, 5).
			if (isDefault) {
				update(__db, __preparedStmtOfSetDefault_1, id);
			}
			update(__db, __preparedStmtOfSetDefault, isDefault ? 1 : 0, id);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Binds [args] to the shared statement in order and runs it in a transaction; the DAOs' deletes
	 * and updates all go through here.
	 */
	public static void update(RoomDatabase __db, SharedSQLiteStatement shared, long... args) {
		__db.assertNotSuspendingTransaction();
		SupportSQLiteStatement statement = shared.acquire();
		// Arguments fill placeholders by position, starting at 1; delete(7) binds 7 to the first
		// placeholder.
		for (int i = 0; i < args.length; i++) {
			statement.bindLong(i + 1, args[i]);
		}
		try {
			__db.beginTransaction();
			try {
				statement.executeUpdateDelete();
				__db.setTransactionSuccessful();
			} finally {
				__db.endTransaction();
			}
		} finally {
			// Sits in the outer finally so the statement is released even if the update throws.
			shared.release(statement);
		}
	}
}
