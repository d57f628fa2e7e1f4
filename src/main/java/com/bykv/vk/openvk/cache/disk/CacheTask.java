/*
 * Background task bound to one DiskCache, with its kind choosing the job. Kind 0 rebuilds the
 * cache index from the files already in the directory and then re-arms the delayed trim runnable.
 * Any other kind evicts every entry not in use by calling DiskCache.trimToSize with a limit of
 * zero.
 */
package com.bykv.vk.openvk.cache.disk;

import android.os.Handler;

import com.bytedance.sdk.component.thread.PriorityTask;
import com.facebook.ads.MediaView$1;

import io.grpc.ServiceProviders$1;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class CacheTask extends PriorityTask {
    public final int kind;
    public final DiskCache owner;

    public CacheTask(DiskCache cache, int kind) {
        // Kind 1 runs under the name "clear" with priority 1, and every other kind is named
        // "DiskLruCache" with priority 5.
        super(kind == 1?"clear":"DiskLruCache", kind == 1?1:5);
        this.kind = kind;
        this.owner = cache;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                DiskCache cache = this.owner;
                ReentrantReadWriteLock.WriteLock writeLock = cache.writeLock;
                // Holding the write lock keeps getFile and trimToSize off lruEntries while the
                // index is rebuilt. The finally releases it even if listing throws.
                writeLock.lock();

                try {
                    File[] files = cache.cacheDir.listFiles();
                    // listFiles returns null on an I/O error. An empty or failed listing loads
                    // nothing but still reschedules the trim.
                    if(files != null && files.length > 0) {
                        HashMap<File, Long> modifiedTimes = new HashMap<>(files.length);
                        ArrayList<File> cacheFiles = new ArrayList<>(files.length);

                        for(File file : files) {
                            // Subdirectories are skipped, so only plain files become entries.
                            if(file.isFile()) {
                                cacheFiles.add(file);
                                modifiedTimes.put(file, file.lastModified());
                            }
                        }

                        // order by the recorded modification times
                        Collections.sort(cacheFiles, new ServiceProviders$1(modifiedTimes, 3));

                        // Inserting in sorted order makes the access-ordered map iterate in that
                        // order, so trimToSize evicts from the front of this list first.
                        for(File file : cacheFiles) {
                            cache.lruEntries.put(file.getName(), file);
                        }
                    }
                } finally {
                    writeLock.unlock();
                }

                Handler handler = cache.handler;
                MediaView$1 trimRunnable = cache.trimRunnable;
                // Removing before posting leaves a single pending run on the main looper, 10000 ms
                // from now.
                handler.removeCallbacks(trimRunnable);
                handler.postDelayed(trimRunnable, 10000L);
                return;
            }
            default:
                // A limit of zero makes the trim target zero, so every entry whose name is not
                // held through acquire is evicted. If the files total zero bytes, nothing happens.
                DiskCache.trimToSize(this.owner, 0L);
                return;
        }
    }
}
