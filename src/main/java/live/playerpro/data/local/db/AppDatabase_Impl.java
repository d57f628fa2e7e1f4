/*
 * Room database over four tables: Playlist, ChannelFavorite, ContinueWatching and WatchLater.
 * createOpenHelper wires OpenHelperDelegate into a RoomOpenHelper, and on open the delegate hands
 * the SQLite handle back to this instance and starts the invalidation tracker. Each DAO getter
 * lazily creates a single shared instance. clearAllTables empties all four tables in one
 * transaction, then checkpoints and compacts the file.
 */
package live.playerpro.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.RoomOpenHelper;



import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import live.playerpro.data.local.dao.ContinueWatchingDao_Impl;
import live.playerpro.data.local.dao.FavoriteDao_Impl;
import live.playerpro.data.local.dao.PlaylistDao_Impl;
import live.playerpro.data.local.dao.WatchLaterDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
	public volatile FavoriteDao_Impl _favoriteDao;
	public volatile PlaylistDao_Impl _playlistDao;
	public volatile WatchLaterDao_Impl _watchLaterDao;
	public volatile ContinueWatchingDao_Impl _continueWatchingDao;

	@Override
	public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
		SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(
			config,
			new OpenHelperDelegate(this),
			"cacd547cf67d280f29e4c61e9cfc6b61",
			"cf006ba35ec05c23faa5e36964f0ab7e"
		);
		SupportSQLiteOpenHelper.Configuration _sqliteConfig =
			SupportSQLiteOpenHelper.Configuration.builder(config.context)
				.name(config.name)
				.callback(_openCallback)
				.build();
		SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	@Override
	public final InvalidationTracker createInvalidationTracker() {
		// Both maps are empty, so the tracker watches only the four named tables directly, with no
		// shadow tables or views behind them.
		HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
		HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
		return new InvalidationTracker(
			this, shadowTablesMap, viewTables, "Playlist",
			"ChannelFavorite", "ContinueWatching", "WatchLater"
		);
	}

	@Override
	public final void clearAllTables() {
		// Throws when called on the main thread, since the deletes and VACUUM below block.
		super.assertNotMainThread();
		SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			// One transaction, so either all four tables are emptied or none is.
			super.beginTransaction();
			_db.execSQL("DELETE FROM `Playlist`");
			_db.execSQL("DELETE FROM `ChannelFavorite`");
			_db.execSQL("DELETE FROM `ContinueWatching`");
			_db.execSQL("DELETE FROM `WatchLater`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// Runs in finally, after the transaction has ended, so even a failed clear still
			// checkpoints. VACUUM cannot run inside an open SQLite transaction, which is why it is
			// skipped while one is still active.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if ( !_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		// No DAO needs a type converter; PlaylistType, for one, is stored as text by its enum
		// name.
		_typeConvertersMap.put(PlaylistDao_Impl.class, Collections.emptyList());
		_typeConvertersMap.put(FavoriteDao_Impl.class, Collections.emptyList());
		_typeConvertersMap.put(WatchLaterDao_Impl.class, Collections.emptyList());
		_typeConvertersMap.put(ContinueWatchingDao_Impl.class, Collections.emptyList());
		return _typeConvertersMap;
	}

	@Override
	public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
		// No auto-migrations are declared, so this set and the list below stay empty.
		return _autoMigrationSpecsSet;
	}

	@Override
	public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
		List<Migration> _autoMigrations = new ArrayList<Migration>();
		return _autoMigrations;
	}

	@Override
	public final PlaylistDao_Impl playlistDao() {
		// Double-checked locking: the volatile read skips the lock once the DAO exists, and the
		// second check inside the lock stops two racing threads from each building one. The other
		// three getters follow the same steps.
		if (_playlistDao != null) {
			return _playlistDao;
		} else {
			synchronized (this) {
				if (_playlistDao == null) {
					_playlistDao = new PlaylistDao_Impl(this);
				}
				return _playlistDao;
			}
		}
	}

	@Override
	public final FavoriteDao_Impl favoriteDao() {
		if (_favoriteDao != null) {
			return _favoriteDao;
		} else {
			synchronized (this) {
				if (_favoriteDao == null) {
					_favoriteDao = new FavoriteDao_Impl(this);
				}
				return _favoriteDao;
			}
		}
	}

	@Override
	public final WatchLaterDao_Impl watchLaterDao() {
		if (_watchLaterDao != null) {
			return _watchLaterDao;
		} else {
			synchronized (this) {
				if (_watchLaterDao == null) {
					_watchLaterDao = new WatchLaterDao_Impl(this);
				}
				return _watchLaterDao;
			}
		}
	}

	@Override
	public final ContinueWatchingDao_Impl continueWatchingDao() {
		if (_continueWatchingDao != null) {
			return _continueWatchingDao;
		} else {
			synchronized (this) {
				if (_continueWatchingDao == null) {
					_continueWatchingDao = new ContinueWatchingDao_Impl(this);
				}
				return _continueWatchingDao;
			}
		}
	}

	/**
	 * Creates the four tables of version 1 and attaches the open database to this instance.
	 */
	static final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
		private final AppDatabase_Impl database;

		OpenHelperDelegate(AppDatabase_Impl database) {
			super(1);
			this.database = database;
		}

		@Override
		public void createAllTables(SupportSQLiteDatabase db) {
			// is_default holds 1 or 0, and type holds the enum name, matching how
			// PlaylistInsertionAdapter binds them.
			db.execSQL("CREATE TABLE IF NOT EXISTS `Playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `type` TEXT NOT NULL)");
			db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelFavorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist` INTEGER NOT NULL, `item` INTEGER NOT NULL)");
			db.execSQL("CREATE TABLE IF NOT EXISTS `ContinueWatching` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` INTEGER NOT NULL, `vodId` INTEGER NOT NULL, `type` TEXT NOT NULL, `time` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
			db.execSQL("CREATE TABLE IF NOT EXISTS `WatchLater` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vodId` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `date` INTEGER NOT NULL, `type` TEXT NOT NULL)");
		}

		@Override
		public void dropAllTables(SupportSQLiteDatabase db) {
			// IF EXISTS lets this run on a database where some of the tables were never created.
			db.execSQL("DROP TABLE IF EXISTS `Playlist`");
			db.execSQL("DROP TABLE IF EXISTS `ChannelFavorite`");
			db.execSQL("DROP TABLE IF EXISTS `ContinueWatching`");
			db.execSQL("DROP TABLE IF EXISTS `WatchLater`");
		}

		@Override
		public void onCreate(SupportSQLiteDatabase db) {
		}

		@Override
		public void onOpen(SupportSQLiteDatabase db) {
			// The handle is stored before the tracker starts so that the tracker works on this
			// open database.
			database.mDatabase = db;
			database.internalInitInvalidationTracker(db);
		}

		@Override
		public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
			// Accepts every opened schema without comparing tables or columns.
			return new RoomOpenHelper.ValidationResult(true, null);
		}
	}
}
