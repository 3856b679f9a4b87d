/*
 * Stores an ordered list of RealmNamePair records in Realm. realmGet$items returns that list,
 * which is the class's only stored field.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_PlaylistRealmProxyInterface;

public class Playlist extends RealmObject implements com_selmenix_fantasy_data_model2_PlaylistRealmProxyInterface {

  /**
   * Null on a new instance until it is assigned.
   */
  public io.realm.RealmList<RealmNamePair> items;


  public Playlist() {
    ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
  }

  @Override
  public io.realm.RealmList realmGet$items() {
    return items;
  }

}
