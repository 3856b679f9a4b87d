package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.cj;

/**
 * Realm model for a category tree node. Children are Category rows, so the links can form cycles.
 */
public class Category extends RealmObject implements cj {

  public int order;

  public String title;

  public String slug;

  /**
   * childCount is a separate stored int. It is not computed from the size of children and can
   * differ from it.
   */
  public int childCount;

  public io.realm.RealmList<Category> children;


  public Category() {
    ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();

  }

  @Override
  public int a() {
    return order;
  }

  @Override
  public String av_() {
    return title;
  }

  @Override
  public String c() {
    return slug;
  }

  @Override
  public int d() {
    return childCount;
  }

  @Override
  public io.realm.RealmList e() {
    return children;
  }

}
