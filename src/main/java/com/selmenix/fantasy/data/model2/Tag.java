package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.cb;

/**
 * Realm model for a tag. It has no setters, so fields are written directly.
 */
public class Tag extends RealmObject implements cb {

  public String label;

  public int count;

  public boolean active;

  public String slug;


  public Tag() {
    ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();

  }

  @Override
  public String a() {
    return label;
  }

  /**
   * Despite its name, this interface method returns count.
   */
  @Override
  public int as_() {
    return count;
  }

  @Override
  public boolean c() {
    return active;
  }

  @Override
  public String d() {
    return slug;
  }

}
