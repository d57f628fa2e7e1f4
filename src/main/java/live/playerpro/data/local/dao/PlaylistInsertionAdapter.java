/*
 * Tells Room how to insert a Playlist: the SQL text, and the binding of each field to its column
 * in the column order of that text.
 */
package live.playerpro.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import live.playerpro.data.local.db.AppDatabase_Impl;
import live.playerpro.model.Playlist;

public final class PlaylistInsertionAdapter extends EntityInsertionAdapter<Playlist> {
	public final PlaylistDao_Impl outer;

	public PlaylistInsertionAdapter(PlaylistDao_Impl outer, AppDatabase_Impl database) {
		super(database);
		this.outer = outer;
	}

	@Override
	public final String createQuery() {
		// nullif turns an id of 0 into NULL so AUTOINCREMENT picks a new id; any other id is
		// inserted as given, and if that id is taken, ABORT fails the insert.
		return "INSERT OR ABORT INTO `Playlist` (`id`,`url`,`name`,`username`,`password`,`is_default`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Playlist entity) {
		statement.bindLong(1, entity.getId());
		statement.bindString(2, entity.getUrl());
		statement.bindString(3, entity.getName());
		statement.bindString(4, entity.getUsername());
		statement.bindString(5, entity.getPassword());
		int i = entity.isDefault() ? 1 : 0;
		statement.bindLong(6, i);
		// The playlist type is stored by its enum name
		String str = entity.getType().name();
		statement.bindString(7, str);
	}
}
