/*
 * Stores one cached ad result per ad unit in the ad_results table and reads it back. insert binds
 * the unit id, the result as Gson JSON and the date as a long from DateConverter, inside a
 * transaction. find runs a one-argument SELECT and builds a CachedAdResult from the first row, or
 * returns null.
 */
package com.zenvovel.ads.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvovel.ads.AdResult;
import com.zenvovel.ads.DateConverter;
import com.zenvovel.ads.GsonProvider;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room implementation of {@link AdResultDao}, written by hand in the form Room's processor gives.
 * The ad result is stored as JSON and the date as milliseconds ({@link DateConverter}).
 */
public final class AdResultDao_Impl implements AdResultDao {
	private final RoomDatabase __db;

	private final EntityInsertionAdapter<CachedAdResult> __insertionAdapterOfCachedAdResult;

	private final DateConverter __dateConverter = new DateConverter();

	public AdResultDao_Impl(@NonNull final RoomDatabase __db) {
		this.__db = __db;
		// With OR REPLACE, a row that conflicts on a unique key replaces the old row instead of
		// failing the insert.
		this.__insertionAdapterOfCachedAdResult = new EntityInsertionAdapter<CachedAdResult>(__db) {
			@Override
			@NonNull
			protected String createQuery() {
				return "INSERT OR REPLACE INTO `ad_results` (`adUnitId`,`adResult`,`date`) VALUES (?,?,?)";
			}

			@Override
			protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CachedAdResult entity) {
				statement.bindString(1, entity.getAdUnitId());
				statement.bindString(2, GsonProvider.INSTANCE.get().toJson(entity.getAdResult()));
				// The date goes in as the long DateConverter gives, the same conversion
				// GsonProvider uses for JSON dates.
				statement.bindLong(3, __dateConverter.toTimestamp(entity.getDate()));
			}
		};
	}

	@Override
	public void insert(final CachedAdResult model) {
		// Blocking calls are refused while a suspending transaction is open. endTransaction in
		// finally rolls back when setTransactionSuccessful was not reached.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfCachedAdResult.insert(model);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public CachedAdResult find(final String adUnitId) {
		final String _sql = "SELECT * FROM ad_results WHERE adUnitId = ?";
		// acquire takes a pooled statement sized for one argument; the release in finally gives it
		// back.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		_statement.bindString(1, adUnitId);
		__db.assertNotSuspendingTransaction();
		// false asks for no cursor copy and null passes no cancellation signal.
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnitId");
			final int _cursorIndexOfAdResult = CursorUtil.getColumnIndexOrThrow(_cursor, "adResult");
			final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
			// An unknown unit gives null; when several rows match, only the first is read.
			if (!_cursor.moveToFirst()) {
				return null;
			}
			final AdResult _adResult = GsonProvider.INSTANCE.get().fromJson(_cursor.getString(_cursorIndexOfAdResult), AdResult.class);
			final Date _date = __dateConverter.toDate(_cursor.getLong(_cursorIndexOfDate));
			return new CachedAdResult(_cursor.getString(_cursorIndexOfAdUnitId), _adResult, _date);
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@NonNull
	public static List<Class<?>> getRequiredConverters() {
		// No type converters are declared for Room; the date and JSON conversions happen inline
		// above.
		return Collections.emptyList();
	}
}
