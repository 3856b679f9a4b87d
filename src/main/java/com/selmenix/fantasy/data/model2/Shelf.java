/*
 * Stores three links in Realm: a parent Category, an owner RealmIntHolder and a group Session.
 * Each is set by its setter and read by its realmGet$ accessor.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_ShelfRealmProxyInterface;

public class Shelf extends RealmObject implements com_selmenix_fantasy_data_model2_ShelfRealmProxyInterface {

  public Category parent;

  public RealmIntHolder owner;

  /**
   * Links to a whole Session record, so the Session's fields are reached through this reference
   * rather than held here.
   */
  public Session group;


  public Shelf() {
    ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
  }

  @Override
  public Category realmGet$parent() {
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

  @Override
  public RealmIntHolder realmGet$owner() {
    return owner;
  }

  @Override
  public Session realmGet$group() {
    return group;
  }

}
