/*
 * Mutable holder for media metadata that callers fill directly or through the typed setters, with
 * artwork kept according to its picture type.
 */
package com.chartboost.sdk.impl;

import androidx.media3.common.util.Util;

import java.io.Serializable;

public final class MediaMetadataBuilder {

  public CharSequence title;
  public CharSequence artist;
  public CharSequence albumTitle;
  public CharSequence albumArtist;
  public CharSequence displayTitle;
  public Serializable artworkData;
  public Object artworkPictureType;
  public Object subtitle;
  public Object description;
  public Object composer;
  public Object writer;
  public Object recordingYear;
  public Object discNumber;

  public Object recordingMonth;
  public Object recordingDay;
  public Object trackNumber;
  public Object station;
  public Object totalTracks;
  public Object totalDiscs;
  public Object year;
  public Object genre;
  public Object extras;
  public Object rating;

  /**
   * Replaces artwork when none is stored, when the new picture type is 3, or when the stored type
   * is not 3, so stored artwork of type 3 is only overwritten by another of type 3.
   */
  public void maybeSetArtworkData(int pictureType, byte[] data) {
    if (artworkData == null
            || Integer.valueOf(pictureType).equals(
            3)
            || !Util.areEqual(
            artworkPictureType, 3)) {
      // Copies the array so later changes to the caller's buffer don't alter the stored artwork;
      // null data throws NullPointerException.
      artworkData = data.clone();
      artworkPictureType = pictureType;
    }
  }

  /**
   * Setters store values as given, null included, with no validation.
   */
  public void setGenre(CharSequence genre) {
    this.genre = genre;
  }

  public void setRecordingDay(Integer recordingDay) {
    this.recordingDay = recordingDay;
  }
  public void setRecordingMonth(Integer recordingMonth) {
    this.recordingMonth = recordingMonth;
  }

  public void setRecordingYear(Integer recordingYear) {
    this.recordingYear = recordingYear;
  }
}
