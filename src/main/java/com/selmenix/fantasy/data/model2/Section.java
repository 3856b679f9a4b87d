package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.cl;

/**
 * Realm model whose lessons are Category rows, not a separate lesson type.
 */
public class Section extends RealmObject implements cl {

  public int position;

  public io.realm.RealmList<Category> lessons;


  public Section() {
    ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
  }

  @Override
  public int a() {
    return position;
  }

  /**
   * Despite its name, this interface method returns lessons as the raw list type.
   */
  @Override
  public io.realm.RealmList aw_() {
    return lessons;
  }

}
