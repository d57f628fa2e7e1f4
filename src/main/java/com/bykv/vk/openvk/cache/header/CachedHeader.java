/*
 * Holds one header record: its key, mime type, content length, the flag it was stored under (type)
 * and an extra string.
 */
package com.bykv.vk.openvk.cache.header;

public final class CachedHeader {
 public final String key;
 public final String mime;
 public final int contentLength;
 public final int type;
 public final String extra;
 public CachedHeader(int contentLength, String key, String mime, int type, String extra) {
  this.key = key;
  this.mime = mime;
  this.contentLength = contentLength;
  this.type = type;
  this.extra = extra;
 }
}
