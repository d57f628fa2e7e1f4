/*
 * Mutable record for one preload job; PreloadWorker fills it and resets it for reuse.
 */
package com.bykv.vk.openvk.preload.task;

import com.bykv.vk.openvk.video.cache.core.model.AdRequest;

public final class DownloadTask {

  public int taskType;

  public AdRequest request;

  public String key;

  public String[] urls;

  public int priority;

  public String alias;
}
