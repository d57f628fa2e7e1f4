package live.playerpro.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The Playlist table's shared statements, chosen by code: 20 deletes a playlist, 21 sets the
 * default flag of one playlist, 22 clears the flag of all the others.
 */
public final class PlaylistStatement extends SharedSQLiteStatement {
	private final int code;

	public PlaylistStatement(RoomDatabase database, int code) {
		super(database);
		this.code = code;
	}

	@Override
	public String createQuery() {
		switch (code) {
			case 20:
				return "DELETE FROM playlist WHERE id = ?";
			case 21:
				return "UPDATE playlist SET is_default = ? WHERE id = ?";
			default:
				return "UPDATE playlist SET is_default = 0 WHERE id != ?";
		}
	}
}
