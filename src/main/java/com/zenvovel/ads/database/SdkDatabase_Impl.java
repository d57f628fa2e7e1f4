/*
 * Implements SdkDatabase on Room's open-helper machinery. createOpenHelper builds the callback
 * that creates, drops and validates the single ad_results table, then passes it to the configured
 * SQLite helper factory. createInvalidationTracker watches that same table. adResultDao lazily
 * builds one DAO that every caller shares, and clearAllTables empties the table. The schema
 * written here, the checks in onValidateSchema and the version 4 given to the delegate must agree
 * with the CachedAdResult entity and the @Database version, or validation reports a mismatch.
 */
package com.zenvovel.ads.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of {@link SdkDatabase}, written by hand in the form Room's processor gives.
 */
public final class SdkDatabase_Impl extends SdkDatabase {
	/**
	 * Volatile, so the unsynchronized first check in adResultDao sees a fully built DAO that
	 * another thread published.
	 */
	private volatile AdResultDao _adResultDao;

	@Override
	@NonNull
	protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
		// Version 4 matches the @Database annotation. The first string after the delegate is the
		// same identity hash that createAllTables stores, so a freshly created file matches its
		// own record.
		final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
			@Override
			public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
				// adUnitId is the primary key, so the table holds one row per ad unit. adResult is
				// stored as text and date as an integer, and onValidateSchema checks exactly these
				// columns.
				db.execSQL("CREATE TABLE IF NOT EXISTS `ad_results` (`adUnitId` TEXT NOT NULL, `adResult` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`adUnitId`))");
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// INSERT OR REPLACE keeps a single row holding the identity hash, even if table
				// creation runs again.
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b2e4f0a0c1d4e7a9d3c2b1a0f9e8d7c')");
			}

			@Override
			public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
				db.execSQL("DROP TABLE IF EXISTS `ad_results`");
			}

			@Override
			public void onCreate(@NonNull final SupportSQLiteDatabase db) {
			}

			@Override
			public void onOpen(@NonNull final SupportSQLiteDatabase db) {
				// Keeps the opened connection and starts change tracking on it, so queries and
				// invalidation both use this database.
				mDatabase = db;
				internalInitInvalidationTracker(db);
			}

			@Override
			public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
			}

			@Override
			public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
			}

			@Override
			@NonNull
			public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
				final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
				// Primary-key position 1 makes adUnitId the only key column; the 0 on the other
				// columns leaves them out of the key.
				_columns.put("adUnitId", new TableInfo.Column("adUnitId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				_columns.put("adResult", new TableInfo.Column("adResult", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				_columns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				final TableInfo _info = new TableInfo("ad_results", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
				final TableInfo _existing = TableInfo.read(db, "ad_results");
				// Any difference from the table actually in the file, such as a missing column or
				// another type, gives a failed result whose message shows both the expected and
				// the found table.
				if (!_info.equals(_existing)) {
					return new RoomOpenHelper.ValidationResult(false, "ad_results(com.zenvovel.ads.database.CachedAdResult).\n Expected:\n" + _info + "\n Found:\n" + _existing);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "5b2e4f0a0c1d4e7a9d3c2b1a0f9e8d7c", "a1f0c3e2d4b5a6978877665544332211");
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
				.name(config.name).callback(_openCallback).build();
		return config.sqliteOpenHelperFactory.create(_sqliteConfig);
	}

	@Override
	@NonNull
	protected InvalidationTracker createInvalidationTracker() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		// Only ad_results is observed, and the empty maps declare no shadow tables or views.
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ad_results");
	}

	@Override
	public void clearAllTables() {
		// Refuses to run on the main thread unless the database was configured to allow it,
		// because the delete, checkpoint and VACUUM below all do blocking disk work.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `ad_results`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// The checkpoint and VACUUM run after the transaction ends, even when the delete
			// threw. VACUUM is skipped while an outer transaction is still open, because SQLite
			// cannot vacuum inside a transaction.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	@NonNull
	protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		// Reports the converter classes the ad result DAO needs, keyed by the DAO interface.
		_typeConvertersMap.put(AdResultDao.class, AdResultDao_Impl.getRequiredConverters());
		return _typeConvertersMap;
	}

	@Override
	@NonNull
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		return new HashSet<Class<? extends AutoMigrationSpec>>();
	}

	@Override
	@NonNull
	public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
		return new ArrayList<Migration>();
	}

	@Override
	public AdResultDao adResultDao() {
		// Double-checked locking: once the DAO exists, the fast path skips the lock. The second
		// check inside the lock stops two racing threads from each building an instance.
		if (_adResultDao != null) {
			return _adResultDao;
		} else {
			synchronized (this) {
				if (_adResultDao == null) {
					_adResultDao = new AdResultDao_Impl(this);
				}
				return _adResultDao;
			}
		}
	}
}
