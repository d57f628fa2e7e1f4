package live.playerpro.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase_Impl$1;

import coil.ImageLoader;

import com.chartboost.sdk.impl.ContinueWatchingDao_Impl;
import com.chartboost.sdk.impl.FavoriteDao_Impl;
import com.chartboost.sdk.impl.OpenHelperCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import live.playerpro.data.local.dao.PlaylistDao_Impl;

/**
 * Database of four tables; each DAO is created lazily, at most once, on first request.
 */
public final class AppDatabase_Impl extends AppDatabase {
	public volatile FavoriteDao_Impl _favoriteDao;
	public volatile PlaylistDao_Impl _playlistDao;
	public volatile ImageLoader.Builder _watchLaterDao;
	public volatile ContinueWatchingDao_Impl _continueWatchingDao;

	@Override
	public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
		SupportSQLiteOpenHelper.Callback _openCallback = new OpenHelperCallback(
			config,
			new WorkDatabase_Impl$1(this),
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
		// No shadow tables or views, so only the four named tables report changes.
		HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
		HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
		return new InvalidationTracker(
			this, shadowTablesMap, viewTables, "Playlist",
			"ChannelFavorite", "ContinueWatching", "WatchLater"
		);
	}

	@Override
	public final void clearAllTables() {
		// Room rejects this call on the main thread.
		super.assertNotMainThread();
		SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			// All four deletes share one transaction: either every table is emptied or none is.
			super.beginTransaction();
			_db.execSQL("DELETE FROM `Playlist`");
			_db.execSQL("DELETE FROM `ChannelFavorite`");
			_db.execSQL("DELETE FROM `ContinueWatching`");
			_db.execSQL("DELETE FROM `WatchLater`");
			super.setTransactionSuccessful();
		} finally {
			// endTransaction runs in finally, so a failed delete still closes the transaction
			// before the cleanup below.
			super.endTransaction();
			// A full checkpoint moves the write-ahead log into the main file before VACUUM
			// reclaims space.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			// SQLite cannot VACUUM inside a transaction, so it is skipped while an outer one is
			// still open.
			if ( !_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		// Each DAO maps to an empty list: none of them requires a type converter.
		_typeConvertersMap.put(PlaylistDao_Impl.class, Collections.emptyList());
		_typeConvertersMap.put(FavoriteDao_Impl.class, Collections.emptyList());
		_typeConvertersMap.put(ImageLoader.Builder.class, Collections.emptyList());
		_typeConvertersMap.put(ContinueWatchingDao_Impl.class, Collections.emptyList());
		return _typeConvertersMap;
	}

	@Override
	public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		// No auto-migrations exist, so no specs are required and the migration list below is
		// empty.
		HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
		return _autoMigrationSpecsSet;
	}

	@Override
	public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
		List<Migration> _autoMigrations = new ArrayList<Migration>();
		return _autoMigrations;
	}

	@Override
	public final PlaylistDao_Impl playlistDao() {
		// The volatile read skips the lock once the DAO exists; the re-check inside the lock keeps
		// two racing threads from building two instances. The other DAO getters follow the same
		// pattern.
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
	public final ImageLoader.Builder watchLaterDao() {
		if (_watchLaterDao != null) {
			return _watchLaterDao;
		} else {
			synchronized (this) {
				if (_watchLaterDao == null) {
					_watchLaterDao = new ImageLoader.Builder(this);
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
}
