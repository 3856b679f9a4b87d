package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.bx;

/**
 * Realm model that links three other objects. Each link may be null until its setter is called.
 */
public class Shelf extends RealmObject implements bx {

  public Category parent;

  public RealmIntHolder owner;

  public Session group;


  public Shelf() {
    ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
  }

  @Override
  public Category a() {
    return parent;
  }

  public void setOwner(RealmIntHolder owner) {
    this.owner = owner;
  }

  public void setGroup(Session group) {
    this.group = group;
  }

  public void setParent(Category parent) {
    this.parent = parent;
  }

  /**
   * Despite its name, this interface method returns owner. c() returns group.
   */
  @Override
  public RealmIntHolder aq_() {
    return owner;
  }

  @Override
  public Session c() {
    return group;
  }

}
