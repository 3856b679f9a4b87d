package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.bz;

/**
 * Realm model for a set of preferences. Every overridden getter returns one field, with its name
 * fixed by the implemented interface.
 */
public class Preferences extends RealmObject implements bz {

  public int sortKey;

  public String pattern;

  public String caption;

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

  public int version;

  /**
   * fontSize and lineHeight are floats. This class imposes no unit or range on them.
   */
  public float fontSize;

  public float lineHeight;

  public int tabSize;

  /**
   * bufferSize, bitrate, frameRate and channels are plain ints. Zero or negative values are stored
   * unchanged.
   */
  public int bufferSize;


  public Preferences() {
    ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();

  }

  @Override
  public int a() {
    return sortKey;
  }

  /**
   * Despite its name, this interface method returns pattern.
   */
  @Override
  public String ar_() {
    return pattern;
  }

  @Override
  public String c() {
    return caption;
  }

  @Override
  public boolean d() {
    return muted;
  }

  @Override
  public String e() {
    return mode;
  }

  @Override
  public String f() {
    return zone;
  }

  @Override
  public int g() {
    return bitrate;
  }

  @Override
  public boolean h() {
    return autoplay;
  }

  @Override
  public String i() {
    return codec;
  }

  @Override
  public int j() {
    return frameRate;
  }

  @Override
  public String k() {
    return quality;
  }

  @Override
  public String l() {
    return format;
  }

  @Override
  public int m() {
    return channels;
  }

  @Override
  public String n() {
    return sourceUrl;
  }

  @Override
  public String o() {
    return outputPath;
  }

  @Override
  public int p() {
    return version;
  }

  @Override
  public float q() {
    return fontSize;
  }

  @Override
  public float r() {
    return lineHeight;
  }

  @Override
  public int s() {
    return tabSize;
  }

  @Override
  public int t() {
    return bufferSize;
  }

}
