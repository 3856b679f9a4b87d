/*
 * Stores in Realm an int position and an ordered list of Category records named lessons.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_SectionRealmProxyInterface;

public class Section extends RealmObject implements com_selmenix_fantasy_data_model2_SectionRealmProxyInterface {

  public int position;

  /**
   * Uses the same Category type as Category.children, so one Category record can be linked both
   * here and inside another category's children.
   */
  public io.realm.RealmList<Category> lessons;


  public Section() {
    ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
  }

  @Override
  public int realmGet$position() {
    return position;
  }

  /**
   * Returns lessons as the raw list type.
   */
  @Override
  public io.realm.RealmList realmGet$lessons() {
    return lessons;
  }

}
