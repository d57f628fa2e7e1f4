/*
 * Keeps one cached download on disk as a temp file that is filled by ranged HTTP requests and
 * later renamed to a final file. The constructor opens the final file read-only if it already
 * exists. Otherwise it opens the temp file read-write, records how many bytes it already holds,
 * and starts an asynchronous request from that point. complete performs the rename under the
 * shared lock and reopens accessFile on the renamed file.
 */
package com.bykv.vk.openvk.cache.file;

import android.util.Log;

import androidx.compose.foundation.layout.RowScope;

import coil.util._Lifecycles;

import com.bykv.vk.openvk.video.cache.core.ConfigHolder;
import com.bykv.vk.openvk.video.cache.core.model.AdRequest;
import com.bytedance.sdk.component.net.http.HttpClient;
import com.bytedance.sdk.component.net.http.Request;
import com.facebook.ads.AdView$1;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

public final class FileCache {
  public File finalFile;
  public final AdRequest config;
  public File tempFile;
  public final Object lock = new Object();
  public long length = 0;
  public volatile long offset = -2147483648L;
  public volatile boolean completed = false;
  public volatile boolean cancelled = false;
  public RandomAccessFile accessFile = null;

  public FileCache(AdRequest config) {
    this.config = config;
    try {
      this.tempFile = _Lifecycles.Sg(config.getCacheDir(), config.getKey());
      this.finalFile = _Lifecycles.tN(config.getCacheDir(), config.getKey());
      // A finished final file is only read; without one, the temp file is opened read-write so
      // more bytes can be appended.
      if (this.finalFile.exists()) {
        this.accessFile = new RandomAccessFile(this.finalFile, "r");
      } else {
        this.accessFile = new RandomAccessFile(this.tempFile, "rw");
      }
      if (!this.finalFile.exists()) {
        // The temp file's current size becomes the resume point, so a fresh empty temp file gives
        // 0 and the request starts from the beginning.
        this.length = this.tempFile.length();
        fetchRange();
      }
    } catch (Throwable tt) {
      // Failures are logged, and accessFile may stay null.
      Log.w("FileCache", "Failed to open cache file for " + config.getUrl(), tt);
    }
  }

  /**
   * When the final file already exists, nothing changes. Otherwise a failed rename throws, and
   * that is caught below, which leaves accessFile as it was.
   */
  public static void complete(FileCache cache) {

    synchronized (cache.lock) {

      if (cache.finalFile.exists()) {
        cache.config.getUrl();
        cache.config.getKey();
      } else {
        try {

          if (!cache.tempFile.renameTo(cache.finalFile)) {
            throw new IOException(
                "Error renaming file "
                    + cache.tempFile
                    + " to "
                    + cache.finalFile
                    + " for completion!");
          }

          // The old handle pointed at the temp file, so it is closed before a new one is opened on
          // the renamed final file.
          if (cache.accessFile != null)
            cache.accessFile.close();

          cache.accessFile = new RandomAccessFile(cache.finalFile, "rw");

          cache.config.getKey();
          cache.config.getUrl();
        } catch (Throwable tt) {
          tt.getMessage();
        }
      }
    }
  }

  /**
   * Uses a builder from the shared ConfigHolder client when there is one, else a new one named
   * "v_cache". It applies this request's timeouts in milliseconds and enqueues the call, so this
   * method returns before any data arrives.
   */
  public final void fetchRange() {
    HttpClient.Builder builder = ConfigHolder.getHttpClient() != null
        ? ConfigHolder.getHttpClient().newBuilder()
        : new HttpClient.Builder("v_cache");
    builder
        .connectTimeout(this.config.getConnectTimeout(), TimeUnit.MILLISECONDS)
        .readTimeout(this.config.getReadTimeout(), TimeUnit.MILLISECONDS)
        .writeTimeout(this.config.getWriteTimeout(), TimeUnit.MILLISECONDS);
    HttpClient client = builder.build();
    this.config.getKey();
    // Resume the download from the bytes already written to the temp file
    Request request = new Request.Builder()
        .addHeader(
            "RANGE",
            RowScope.m(this.length, "-", new StringBuilder("bytes=")))
        .url(this.config.getUrl())
        .get()
        .tag("videoLoadWhenPlaying")
        .priority(9)
        .build();

    // The response is passed to an AdView$1 built with this cache and the value 27.
    client.newCall(request).enqueue(new AdView$1(this, 27));
  }
}
