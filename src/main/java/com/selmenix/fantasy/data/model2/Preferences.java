/*
 * Holds a flat set of stored options in Realm: text options, numeric sizes and rates, and two
 * booleans. There are no setters, so values are written straight to the public fields. They are
 * read through the realmGet$ accessors, which return each field unchanged.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_PreferencesRealmProxyInterface;

public class Preferences extends RealmObject implements com_selmenix_fantasy_data_model2_PreferencesRealmProxyInterface {

  public int sortKey;

  public String pattern;

  public String caption;

  /**
   * muted and autoplay start as false on a new instance.
   */
  public boolean muted;

  public String mode;

  public String zone;

  public int bitrate;

  public boolean autoplay;

  public String codec;

  public int frameRate;

  public String quality;

  public String format;

  public int channels;

  public String sourceUrl;

  public String outputPath;

  /**
   * A plain stored int; nothing here increments it.
   */
  public int version;

  /**
   * fontSize and lineHeight are floats, while tabSize and bufferSize are ints. None of the four is
   * range-checked here, so zero or negative values are stored as given.
   */
  public float fontSize;

  public float lineHeight;

  public int tabSize;

  public int bufferSize;


  /**
   * Attaches the Realm object context through the RealmObjectProxy cast before the instance is
   * used, as the other records here do.
   */
  public Preferences() {
    ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();

  }

  @Override
  public int realmGet$sortKey() {
    return sortKey;
  }

  @Override
  public String realmGet$pattern() {
    return pattern;
  }

  @Override
  public String realmGet$caption() {
    return caption;
  }

  @Override
  public boolean realmGet$muted() {
    return muted;
  }

  @Override
  public String realmGet$mode() {
    return mode;
  }

  @Override
  public String realmGet$zone() {
    return zone;
  }

  @Override
  public int realmGet$bitrate() {
    return bitrate;
  }

  @Override
  public boolean realmGet$autoplay() {
    return autoplay;
  }

  @Override
  public String realmGet$codec() {
    return codec;
  }

  @Override
  public int realmGet$frameRate() {
    return frameRate;
  }

  @Override
  public String realmGet$quality() {
    return quality;
  }

  @Override
  public String realmGet$format() {
    return format;
  }

  @Override
  public int realmGet$channels() {
    return channels;
  }

  @Override
  public String realmGet$sourceUrl() {
    return sourceUrl;
  }

  @Override
  public String realmGet$outputPath() {
    return outputPath;
  }

  @Override
  public int realmGet$version() {
    return version;
  }

  @Override
  public float realmGet$fontSize() {
    return fontSize;
  }

  @Override
  public float realmGet$lineHeight() {
    return lineHeight;
  }

  @Override
  public int realmGet$tabSize() {
    return tabSize;
  }

  @Override
  public int realmGet$bufferSize() {
    return bufferSize;
  }

}
