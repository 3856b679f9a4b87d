/*
 * Stores one node of a nested category structure in Realm: its order, title and slug, and a list
 * of child Category records.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_CategoryRealmProxyInterface;

public class Category extends RealmObject implements com_selmenix_fantasy_data_model2_CategoryRealmProxyInterface {

  public int order;

  public String title;

  public String slug;

  public int childCount;

  /**
   * Children are Category records again, allowing any depth. childCount is stored separately and
   * is not taken from this list's size.
   */
  public io.realm.RealmList<Category> children;


  public Category() {
    ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();

  }

  @Override
  public int realmGet$order() {
    return order;
  }

  @Override
  public String realmGet$title() {
    return title;
  }

  @Override
  public String realmGet$slug() {
    return slug;
  }

  @Override
  public int realmGet$childCount() {
    return childCount;
  }

  @Override
  public io.realm.RealmList realmGet$children() {
    return children;
  }

}
