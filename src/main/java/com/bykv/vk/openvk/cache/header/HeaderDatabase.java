/*
 * Looks up header records for cached media by key and flag, first in an in-memory map for that
 * flag and then in the video_http_header_t table of an SQLite database. A single shared instance
 * is created lazily. It holds one ConcurrentHashMap for each of the flag values 0 and 1, plus a
 * one-thread executor for database work. Rows read from the table are copied into the matching
 * map, so later lookups of the same key skip the query.
 */
package com.bykv.vk.openvk.cache.header;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.thread.PriorityThreadFactory;
import com.chartboost.sdk.impl.z4;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HeaderDatabase {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    public static volatile HeaderDatabase instance;
    public final SparseArray maps;
    public final z4 helper;
    public final ThreadPoolExecutor executor;
    public volatile SQLiteStatement statement;

    public HeaderDatabase(Context context) {
        int i = 2;
        this.maps = new SparseArray(i);
        // With core size 0, maximum 1 and an unbounded queue, tasks run one at a time in
        // submission order. The thread exits after 60 s idle.
        this.executor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingDeque(), new PriorityThreadFactory(5, "video_proxy_db"));
        // The application context is passed so the singleton does not keep the caller's context
        // alive.
        this.helper = new z4(context.getApplicationContext(), "tt_open_sdk_video.db", null, 3, 1);
        this.maps.put(0, new ConcurrentHashMap());
        this.maps.put(1, new ConcurrentHashMap());
    }

    /**
     * Only the first call's context is used, and later calls return the existing instance.
     */
    public static HeaderDatabase getInstance(Context context) {
        if(instance == null) {
            synchronized(HeaderDatabase.class) {
                if(instance == null) {
                    instance = new HeaderDatabase(context);
                }
            }
        }

        return instance;
    }

    /**
     * Returns null for an empty key, when no row matches, or when any exception is thrown during
     * the query. A flag other than 0 or 1 has no map, so its lookups always query the database and
     * are never cached. Example: getHeader(0, "k") on a map miss runs key=? AND flag=? with
     * arguments k and 0, limited to one row.
     */
    public final CachedHeader getHeader(int flag, String key) {
     CachedHeader cachedHeader = null;
     if (TextUtils.isEmpty(key)) {
      return null;
     }
     Map cachedHeaders = (Map)this.maps.get(flag);
     if (cachedHeaders == null) {
      cachedHeader = null;
     } else {
      cachedHeader = (CachedHeader)cachedHeaders.get(key);
     }
     if (cachedHeader != null) {
      return cachedHeader;
     }
     try {
      SQLiteDatabase database = this.helper.getReadableDatabase();
      Cursor cursor = database.query("video_http_header_t", null, "key=? AND flag=?", new String[] { key, String.valueOf(flag) }, null, null, null, "1");
      if (cursor != null)
      {
       if (cursor.getCount() > 0)
       {
        if (cursor.moveToNext())
        {
         String rowKey = cursor.getString(cursor.getColumnIndex("key"));
         String mime = cursor.getString(cursor.getColumnIndex("mime"));
         int contentLength = cursor.getInt(cursor.getColumnIndex("contentLength"));
         String extra = cursor.getString(cursor.getColumnIndex("extra"));
         cachedHeader = new CachedHeader(contentLength, rowKey, mime, flag, extra);
        }
       }
       cursor.close();
      }
      // Only a found row is cached, so a miss is queried again on the next call.
      if ((cachedHeader != null) && (cachedHeaders != null)) {
       cachedHeaders.put(key, cachedHeader);
      }
      return cachedHeader;
     } catch (Throwable ignored) {}
     return null;
    }
}
