/*
 * Holds a single AdView$1, built and given an Sg call once, when the class is initialized.
 */
package com.bykv.vk.openvk.preload.task;

import com.facebook.ads.AdView$1;

import java.util.HashMap;

public abstract class LoaderHolder {
  public static final AdView$1 loader;

  static {
    AdView$1 holder = new AdView$1(26, false);
    new HashMap();
    holder.Sg();
    loader = holder;
  }
}
