package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.bv;

import java.util.Date;

/**
 * Realm model for one setting. key and value are both Strings, so any numeric value must be parsed
 * by the reader.
 */
public class Setting extends RealmObject implements bv {

  public String key;

  public String value;

  /**
   * minValue, maxValue and step are stored independently. This class never checks that the stored
   * value lies inside the range.
   */
  public int minValue;

  public int maxValue;

  public String displayName;

  public String description;

  public String category;

  public int sortIndex;

  public int step;

  public boolean enabled;

  public Date updatedAt;

  public String unit;

  public int count;


  public Setting() {
    ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();

  }

  @Override
  public String a() {
    return key;
  }

  /**
   * Despite its name, this interface method returns value.
   */
  @Override
  public String ap_() {
    return value;
  }

  @Override
  public int c() {
    return minValue;
  }

  @Override
  public int d() {
    return maxValue;
  }

  @Override
  public String e() {
    return displayName;
  }

  @Override
  public String f() {
    return description;
  }

  @Override
  public String g() {
    return category;
  }

  @Override
  public int h() {
    return sortIndex;
  }

  @Override
  public int i() {
    return step;
  }

  @Override
  public boolean j() {
    return enabled;
  }

  @Override
  public Date k() {
    return updatedAt;
  }

  @Override
  public String l() {
    return unit;
  }

  @Override
  public int m() {
    return count;
  }

}
