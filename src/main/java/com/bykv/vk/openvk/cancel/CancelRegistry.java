/*
 * Lets a load be stopped by its request key: the matching task is removed from the shared map and
 * marked aborted.
 */
package com.bykv.vk.openvk.cancel;

import android.os.Build;

import com.bykv.vk.openvk.video.cache.core.model.AdRequest;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CancelRegistry {
  public static final ConcurrentHashMap tasks = new ConcurrentHashMap();

  /**
   * Runs only on API 23 or later. A key with no registered task changes nothing.
   */
  public static synchronized void cancel(AdRequest adRequest) {
    if (Build.VERSION.SDK_INT >= 23) {
      LoadTask task = (LoadTask) tasks.remove(adRequest.getKey());
      if (task != null) {
        task.aborted = true;
      }
      adRequest.getDefaultPriority();
      adRequest.getKey();
    }
  }
}
