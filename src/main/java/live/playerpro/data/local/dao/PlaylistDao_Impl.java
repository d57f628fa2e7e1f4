package live.playerpro.data.local.dao;

import androidx.work.impl.model.WorkSpecDao_Impl$2;
import androidx.work.impl.model.WorkTagDao_Impl$2;

import live.playerpro.data.local.db.AppDatabase_Impl;

import okio.ByteString;

/**
 * Holds the insertion adapter and three prepared statements, all bound to the one database given
 * at construction.
 */
public final class PlaylistDao_Impl {
	public final AppDatabase_Impl __db;
	public final PlaylistInsertionAdapter __insertionAdapterOfPlaylist;
	public final ByteString.Companion __converters = new ByteString.Companion(17);
	public final WorkTagDao_Impl$2 __preparedStmtOfDelete;
	public final WorkTagDao_Impl$2 __preparedStmtOfSetDefault;
	public final WorkTagDao_Impl$2 __preparedStmtOfSetDefault_1;

	public PlaylistDao_Impl(AppDatabase_Impl __db) {
		this.__db = __db;
		this.__insertionAdapterOfPlaylist = new PlaylistInsertionAdapter(this, __db);
		// These adapters are created but not kept
		new WorkSpecDao_Impl$2(__db, 1);
		new WorkSpecDao_Impl$2(__db, 2);
		// Each statement is built with its own code (20, 21, 22); keep each field paired with its
		// code when editing.
		this.__preparedStmtOfDelete = new WorkTagDao_Impl$2(__db, 20);
		this.__preparedStmtOfSetDefault = new WorkTagDao_Impl$2(__db, 21);
		this.__preparedStmtOfSetDefault_1 = new WorkTagDao_Impl$2(__db, 22);
	}
}
