/*
 * Keeps a size-bounded cache of files in one directory, keyed by file name and indexed in an
 * access-ordered map guarded by a read/write lock. The constructor checks the directory and starts
 * a CacheTask that loads the existing files. getFile adds entries and re-arms a trim runnable
 * posted on the main looper 10 s later. acquire and release keep a per-name use count, and
 * trimToSize skips any file whose count is held. trimToSize renames evicted files with a "-tmp"
 * suffix, drops their flag-0 header records and passes the renamed files to a ProxyConfigTask.
 * clearAll empties header state and evicts all idle entries.
 */
package com.bykv.vk.openvk.cache.disk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.load.engine.Jobs;
import com.bykv.vk.openvk.media.video.proxy.cache.CacheListener;
import com.bykv.vk.openvk.media.video.proxy.cache.CacheManager;
import com.bykv.vk.openvk.media.video.proxy.cache.Dispatcher;
import com.bykv.vk.openvk.media.video.proxy.cache.ProxyConfigTask;
import com.bykv.vk.openvk.cache.header.HeaderDatabase;
import com.bykv.vk.openvk.media.video.proxy.util.ThreadChecker;
import com.bytedance.sdk.component.thread.ThreadPools;
import com.facebook.ads.MediaView$1;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class DiskCache {
    public final File cacheDir;
    public final ReentrantReadWriteLock.ReadLock readLock;
    /**
     * Access order (third constructor argument true) moves an entry to the end on each get or put.
     * Iteration therefore runs from least to most recently used, and eviction starts with the
     * least recently used entry.
     */
    public final LinkedHashMap<String, File> lruEntries;
    public final ReentrantReadWriteLock.WriteLock writeLock;
    /**
     * Backed by a ConcurrentHashMap, so it can be iterated while other threads add or remove
     * listeners.
     */
    public final Set<CacheListener> listeners;
    /**
     * Holds the per-name use counts in its jobs map, and every read or write of that map here
     * synchronizes on this object.
     */
    public final Jobs jobs;
    public final MediaView$1 trimRunnable;
    public final Handler handler;
    /**
     * Defaults to 104857600 bytes, which is 100 MiB (100 × 1024 × 1024).
     */
    public volatile long maxSize;
    /**
     * Fraction of the limit that trimToSize shrinks to once the limit is exceeded. With 0.5 and a
     * 100 MiB limit, eviction continues until at most 52428800 bytes remain.
     */
    public volatile float trimRatio;

    public DiskCache(File directory) throws IOException {
        this.lruEntries = new LinkedHashMap<>(0, 0.75F, true);
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        this.readLock = lock.readLock();
        this.writeLock = lock.writeLock();
        this.listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
        this.maxSize = 104857600L;
        this.trimRatio = 0.5F;
        this.jobs = new Jobs(2);
        this.trimRunnable = new MediaView$1(this, 20);
        // Because the handler is bound to the main looper, the trim runnable runs on the main
        // thread.
        this.handler = new Handler(Looper.getMainLooper());
        // The directory must already exist and be readable and writable. Otherwise the constructor
        // throws an IOException whose message reports each of the four checks.
        if(directory.exists() && directory.isDirectory() && directory.canRead() && directory.canWrite()) {
            this.cacheDir = directory;
            // load the files already on disk in the background
            ThreadPools.execute(new CacheTask(this, 0));
        } else {
            String state = "exists: " + directory.exists() + ", isDirectory: " + directory.isDirectory() + ", canRead: " + directory.canRead() + ", canWrite: " + directory.canWrite();
            throw new IOException("dir error!  " + state);
        }
    }

    /**
     * Evicts entries until the cache fits in maxBytes × trimRatio, but only when the summed size
     * of all entries exceeds maxBytes. Example: entries of 60, 30 and 20 MiB total 110 MiB against
     * a 100 MiB limit with ratio 0.5, so the target is 50 MiB. Evicting the first 60 MiB entry
     * brings the total to 50 MiB and the loop stops.
     */
    public static void trimToSize(DiskCache cache, long maxBytes) {
        HashSet<File> renamedFiles = new HashSet<>();
        cache.writeLock.lock();
        HashSet<String> removedKeys = null;
        try {
            long totalSize = 0L;
            Iterator<Map.Entry<String, File>> iterator = cache.lruEntries.entrySet().iterator();
            while (iterator.hasNext()) {
                // File.length returns 0 for a file that no longer exists, so such entries add
                // nothing to the total.
                totalSize += iterator.next().getValue().length();
            }
            // Returning here still runs the finally, so the lock is released, but no listener is
            // visited and no background task is started.
            if (totalSize <= maxBytes) {
                return;
            }
            // The product is truncated to whole bytes.
            long targetSize = (long) (maxBytes * cache.trimRatio);
            removedKeys = new HashSet<>();
            try {
                // evict entries that are not in use until the target size is reached;
                // their files are renamed here and deleted in the background
                for (Map.Entry<String, File> entry : cache.lruEntries.entrySet()) {
                    File file = entry.getValue();
                    // Entries whose file is gone are dropped from the index without changing the
                    // total.
                    if (file != null && file.exists()) {
                        Jobs jobs = cache.jobs;
                        String name = file.getName();
                        boolean inUse;
                        // Synchronizing on jobs matches acquire and release, so the count cannot
                        // change while it is being read.
                        synchronized (jobs) {
                            if (!TextUtils.isEmpty(name)) {
                                inUse = jobs.jobs.containsKey(name);
                            } else {
                                inUse = false;
                            }
                        }
                        if (!inUse) {
                            long length = file.length();
                            File tmpFile = new File(file.getAbsolutePath() + "-tmp");
                            // A failed rename leaves the entry in place and does not lower the
                            // total, so the loop moves on to the next entry.
                            if (file.renameTo(tmpFile)) {
                                renamedFiles.add(tmpFile);
                                totalSize -= length;
                                removedKeys.add(entry.getKey());
                            }
                        }
                    } else {
                        removedKeys.add(entry.getKey());
                    }
                    // The check runs after every entry, including skipped ones, so eviction stops
                    // as soon as the target is reached and later entries survive.
                    if (totalSize <= targetSize) {
                        break;
                    }
                }
                // Keys are removed only after the loop, because removing from the map while
                // iterating its entry set would throw ConcurrentModificationException.
                for (String key : removedKeys) {
                    cache.lruEntries.remove(key);
                }
            } catch (Throwable ignored) {
            }
        } catch (Throwable ignored) {
        } finally {
            cache.writeLock.unlock();
        }

        for (CacheListener listener : cache.listeners) {
            HeaderDatabase headerDatabase = Dispatcher.headerDatabase;
            // drop the stored headers of the evicted entries
            if (removedKeys != null && !removedKeys.isEmpty()) {
                // The argument array holds the keys followed by the flag "0". For keys a, b and c
                // the clause is key IN(?,?,?) AND flag=? with arguments a, b, c and 0.
                int size = removedKeys.size();
                int argCount = size + 1;
                String[] args = new String[argCount];
                // Map index 0 holds the in-memory headers stored with flag 0, the same flag the
                // delete targets.
                Map cachedHeaders = (Map) headerDatabase.maps.get(0);
                int index = -1;
                for (String key : removedKeys) {
                    if (cachedHeaders != null) {
                        cachedHeaders.remove(key);
                    }
                    index++;
                    args[index] = key;
                }
                index++;
                args[index] = String.valueOf(0);
                try {
                    SQLiteDatabase database = headerDatabase.helper.getWritableDatabase();
                    StringBuilder where = new StringBuilder("key IN(");
                    String placeholders;
                    if (size <= 0) {
                        placeholders = "";
                    } else {
                        // A capacity of size << 1 covers size question marks plus size − 1 commas.
                        StringBuilder builder = new StringBuilder(size << 1);
                        builder.append("?");
                        for (int i = 1; i < size; i++) {
                            builder.append(",?");
                        }
                        placeholders = builder.toString();
                    }
                    // Any database failure is swallowed, so the rows stay while their in-memory
                    // entries are already removed.
                    database.delete("video_http_header_t", where.append(placeholders).append(") AND flag=?").toString(), args);
                } catch (Throwable ignored) {
                }
            }
            if (Dispatcher.debug) {
                // debug-only message, the result is discarded
                "cache file removed, ".concat(String.valueOf(removedKeys));
            }
        }
        // The renamed files go to a ProxyConfigTask on the thread pool even when the set is empty.
        ThreadPools.execute(new ProxyConfigTask(renamedFiles));
    }

/**
 * Undoes one acquire. A count of 1 removes the name so trimToSize may evict that file again, a
 * higher count is decremented, and an unknown or empty name is ignored.
 */
public final void release(String key) {
Jobs jobs = this.jobs;
if(!TextUtils.isEmpty(key)) {
    synchronized(jobs) {
        if(!TextUtils.isEmpty(key)) {
            Integer count = (Integer)jobs.jobs.get(key);
            if(count != null) {
                if(count.intValue() == 1) {
                    jobs.jobs.remove(key);
                } else {
                    jobs.jobs.put(key, count.intValue() - 1);
                }
            }
        }

    }
}

}

/**
 * Runs a ProxyConfigTask built from the CacheManager instance, empties the flag-0 header map and
 * queues work on the header executor. It then cancels any pending trim and starts a CacheTask of
 * kind 1, which evicts every entry not in use.
 */
public final void clearAll() {
    CacheManager cacheManager = CacheManager.getInstance();
    ProxyConfigTask task = new ProxyConfigTask(cacheManager);
    // On the main thread the task is handed to the pool so the caller is not blocked. On any other
    // thread it runs synchronously before the headers are cleared.
    if(ThreadChecker.isMainThread()) {
        ThreadPools.execute(task);
        DiskCache diskCache = Dispatcher.diskCache;
    } else {
        task.run();
        DiskCache diskCache = Dispatcher.diskCache;
    }

    Context context = Dispatcher.context;
    // Without a context the header state is left untouched.
    if(context != null) {
        HeaderDatabase headerDatabase = HeaderDatabase.getInstance(context);
        Map cachedHeaders = (Map)headerDatabase.maps.get(0);
        if(cachedHeaders != null) {
            cachedHeaders.clear();
        }

        headerDatabase.executor.execute(new MediaView$1(headerDatabase, 18));
    }

    this.handler.removeCallbacks(this.trimRunnable);
    ThreadPools.execute(new CacheTask(this, 1));
}

/**
 * Returns the indexed file for a name. On a miss it builds a File under cacheDir and indexes it,
 * and constructing the File creates nothing on disk.
 */
public final File getFile(String name) {
        // The lookup takes the write lock, because get on an access-ordered map reorders it.
        this.writeLock.lock();
        LinkedHashMap<String, File> entries = this.lruEntries;
        File file = entries.get(name);
        this.writeLock.unlock();
        // A hit returns without touching the trim schedule.
        if(file != null) {
            return file;
        } else {
            file = new File(this.cacheDir, name);
            this.writeLock.lock();
            entries.put(name, file);
            this.writeLock.unlock();

            for (CacheListener listener : this.listeners) {
                if(Dispatcher.debug) {
                    // debug-only message, the result is discarded
                    "new cache created: ".concat(String.valueOf(name));
                }
            }

            // Removing before posting debounces the trim, so a burst of new names leads to one run
            // 10000 ms after the last of them.
            this.handler.removeCallbacks(this.trimRunnable);
            this.handler.postDelayed(this.trimRunnable, 10000L);
            return file;
        }
    }

    /**
     * Counts one more user of a name, and while the count is above zero trimToSize skips the file
     * with that name. Each call must be paired with release, or the file can never be evicted.
     * Empty or null names are ignored.
     */
    public final void acquire(String key) {
        Jobs jobs = this.jobs;
        if(!TextUtils.isEmpty(key)) {
            synchronized(jobs) {
                if(!TextUtils.isEmpty(key)) {
                    Integer count = (Integer)jobs.jobs.get(key);
                    if(count == null) {
                        jobs.jobs.put(key, 1);
                    } else {
                        jobs.jobs.put(key, count.intValue() + 1);
                    }
                }

            }
        }

    }
}
