/*
 * Stores a tag as a Realm record with a label, slug, count and active flag, each returned
 * unchanged by its realmGet$ accessor.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_TagRealmProxyInterface;

public class Tag extends RealmObject implements com_selmenix_fantasy_data_model2_TagRealmProxyInterface {

  public String label;

  /**
   * There are no setters, so count changes only through a direct field write.
   */
  public int count;

  public boolean active;

  public String slug;


  public Tag() {
    ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();

  }

  @Override
  public String realmGet$label() {
    return label;
  }

  @Override
  public int realmGet$count() {
    return count;
  }

  @Override
  public boolean realmGet$active() {
    return active;
  }

  @Override
  public String realmGet$slug() {
    return slug;
  }

}
