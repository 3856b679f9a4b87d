/*
 * Stores one named setting as a Realm record: a String key and String value, integer bounds and
 * step, display text, an enabled flag and an update time. Each is read through a realmGet$
 * accessor that returns the public field directly.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_SettingRealmProxyInterface;

import java.util.Date;

public class Setting extends RealmObject implements com_selmenix_fantasy_data_model2_SettingRealmProxyInterface {

  public String key;

  /**
   * value is kept as text. Nothing here parses it or checks it against minValue, maxValue or step.
   */
  public String value;

  public int minValue;

  public int maxValue;

  public String displayName;

  public String description;

  public String category;

  public int sortIndex;

  /**
   * A step of zero, or a minValue above maxValue, is stored without any check.
   */
  public int step;

  public boolean enabled;

  public Date updatedAt;

  public String unit;

  public int count;


  public Setting() {
    ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();

  }

  @Override
  public String realmGet$key() {
    return key;
  }

  @Override
  public String realmGet$value() {
    return value;
  }

  @Override
  public int realmGet$minValue() {
    return minValue;
  }

  @Override
  public int realmGet$maxValue() {
    return maxValue;
  }

  @Override
  public String realmGet$displayName() {
    return displayName;
  }

  @Override
  public String realmGet$description() {
    return description;
  }

  @Override
  public String realmGet$category() {
    return category;
  }

  @Override
  public int realmGet$sortIndex() {
    return sortIndex;
  }

  @Override
  public int realmGet$step() {
    return step;
  }

  @Override
  public boolean realmGet$enabled() {
    return enabled;
  }

  @Override
  public Date realmGet$updatedAt() {
    return updatedAt;
  }

  @Override
  public String realmGet$unit() {
    return unit;
  }

  @Override
  public int realmGet$count() {
    return count;
  }

}
