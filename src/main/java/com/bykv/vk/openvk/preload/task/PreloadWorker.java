/*
 * A background thread that drains DownloadTask objects in two stages. preparePendingTasks resolves
 * each queued request into a key, a URL list, a priority and an alias, then moves it to
 * resultQueue. run, while holding this object's monitor, dispatches each result by taskType to
 * CacheManager work. It then clears the task, offers it to recycleQueue and waits to be notified.
 * A type 4 task clears running and ends the loop.
 */
package com.bykv.vk.openvk.preload.task;

import android.os.Handler;
import android.text.TextUtils;

import com.bykv.vk.openvk.video.cache.loader.manager.CacheManager;
import com.bykv.vk.openvk.video.cache.loader.manager.Dispatcher;
import com.bykv.vk.openvk.video.cache.loader.manager.ProxyConfigTask;
import com.bykv.vk.openvk.video.cache.loader.manager.UrlTask;
import com.bykv.vk.openvk.cache.disk.DiskCache;
import com.bykv.vk.openvk.video.cache.loader.util.ThreadChecker;
import com.bytedance.sdk.component.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class PreloadWorker extends Thread {
  /**
   * Tasks still carrying their AdRequest; run moves them to resultQueue.
   */
  public final LinkedBlockingQueue pendingQueue = new LinkedBlockingQueue();
  public final LinkedBlockingQueue resultQueue = new LinkedBlockingQueue();
  /**
   * Holds at most 10 cleared tasks. offer returns false and drops a task once it is full.
   */
  public final ArrayBlockingQueue recycleQueue = new ArrayBlockingQueue(10);
  public boolean running = true;

  // Resolves queued requests into keys and URLs and moves them to the result queue.
  public final void preparePendingTasks() {
    while (true) {
      DownloadTask poll = (DownloadTask) this.pendingQueue.poll();
      if (poll == null) {
        return;
      }
      // The key defaults to the URL and is replaced below when the request has a non-empty key.
      // For example, key "abc" gives key "abc" and alias "abc", while an empty key leaves key as
      // the URL and alias empty.
      poll.key = poll.request.getUrl();
      poll.urls = new String[] {poll.request.getUrl()};
      // A priority of 0 or less falls back to the request's default priority.
      int priority = poll.request.getPriority();
      if (priority <= 0) {
        priority = poll.request.getDefaultPriority();
      }
      poll.priority = priority;
      poll.alias = poll.request.getKey();
      if (!TextUtils.isEmpty(poll.request.getKey())) {
        poll.key = poll.request.getKey();
      }
      // Dropping the request leaves the task with only resolved values.
      poll.request = null;
      this.resultQueue.offer(poll);
      notify();
    }
  }

  /**
   * Each pass prepares pending tasks and handles every result, then waits unless running was
   * cleared. Cases 1 to 4 run their task through TaskExecutor when on the main thread and inline
   * otherwise.
   */
  @Override
  public final void run() {
    while (running) {
      synchronized (this) {
        if (!this.pendingQueue.isEmpty()) {
          preparePendingTasks();
        }
        while (!this.resultQueue.isEmpty()) {
          DownloadTask item = (DownloadTask) this.resultQueue.poll();
          if (item != null) {
            switch (item.taskType) {
              // Type -1 is the value given to cleared tasks, so such a task is only recycled.
              case -1:
                break;
              case 0:
                // A task with no URLs triggers no preload but is still cleared and recycled.
                if (item.urls != null && item.urls.length > 0) {
                  ArrayList arrayList = new ArrayList();
                  int length = item.urls.length;
                  int index = 0;
                  while (index < length) {
                    String url = item.urls[index];
                    Handler handler = ThreadChecker.mainHandler;
                    // Keep only http(s) URLs
                    if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                      arrayList.add(url);
                    }
                    index++;
                  }
                  String[] validUrls = (String[]) arrayList.toArray(new String[arrayList.size()]);
                  // An empty alias, meaning the request had no key of its own, is passed as false.
                  boolean hasAlias = !TextUtils.isEmpty(item.alias);
                  CacheManager.getInstance().preload(hasAlias, item.priority, item.key, validUrls);
                }
                break;
              case 1:
                CacheManager urlManager = CacheManager.getInstance();
                String key = item.key;
                // An empty key skips the task entirely.
                if (!TextUtils.isEmpty(key)) {
                  UrlTask urlTask = new UrlTask(urlManager, key);
                  if (ThreadChecker.isMainThread()) {
                    TaskExecutor.execute(urlTask);
                    DiskCache diskCache = Dispatcher.diskCache;
                  } else {
                    urlTask.run();
                    DiskCache diskCache = Dispatcher.diskCache;
                  }
                }
                break;
              case 2:
                CacheManager configManager = CacheManager.getInstance();
                ProxyConfigTask configTask = new ProxyConfigTask(configManager);
                if (ThreadChecker.isMainThread()) {
                  TaskExecutor.execute(configTask);
                  DiskCache diskCache = Dispatcher.diskCache;
                } else {
                  configTask.run();
                  DiskCache diskCache = Dispatcher.diskCache;
                }
                break;
              case 3:
                CacheManager refreshManager = CacheManager.getInstance();
                ProxyConfigTask refreshTask = new ProxyConfigTask(refreshManager);
                if (ThreadChecker.isMainThread()) {
                  TaskExecutor.execute(refreshTask);
                  DiskCache diskCache = Dispatcher.diskCache;
                } else {
                  refreshTask.run();
                  DiskCache diskCache = Dispatcher.diskCache;
                }
                // Only type 3 also drains the disk cache's pending queue, and only when Dispatcher
                // has set one.
                DiskCache cache = Dispatcher.diskCache;
                if (cache != null) {
                  cache.processPendingQueue();
                }
                break;
              case 4:
                CacheManager stopManager = CacheManager.getInstance();
                ProxyConfigTask stopTask = new ProxyConfigTask(stopManager);
                if (ThreadChecker.isMainThread()) {
                  TaskExecutor.execute(stopTask);
                  DiskCache diskCache = Dispatcher.diskCache;
                } else {
                  stopTask.run();
                  DiskCache diskCache = Dispatcher.diskCache;
                }
                // Items already in resultQueue are still handled, and the loop then ends without
                // waiting.
                this.running = false;
                break;
            }
            // alias and priority are not cleared here, since preparePendingTasks overwrites both
            // before a task is handled again.
            item.urls = null;
            item.key = null;
            item.taskType = -1;
            item.request = null;
            this.recycleQueue.offer(item);
          }
        }
        try {
          // wait releases the monitor until notify is called. An interrupt is ignored, and the
          // outer loop rechecks running.
          if (this.running) {
            wait();
          }
        } catch (InterruptedException e) {
          // Ignored
        }
      }
    }
  }
}
