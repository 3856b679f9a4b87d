/*
 * Stores a named place as a Realm record: label, address and city text, a rectangle given by its
 * north, south, east and west edges, and a separate center point. Each realmGet$ accessor returns
 * its public field directly.
 */
package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.com_selmenix_fantasy_data_model2_BoundsRealmProxyInterface;

public class Bounds extends RealmObject implements com_selmenix_fantasy_data_model2_BoundsRealmProxyInterface {

  public String label;

  public String address;

  public String city;

  public double north;

  public double south;

  public double east;

  public double west;

  /**
   * The center is stored next to the edges, not derived from them. Nothing here computes it, so
   * whoever writes one set must keep the other in step.
   */
  public double centerLatitude;

  public double centerLongitude;


  public Bounds() {
    ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
  }

  @Override
  public String realmGet$label() {
    return label;
  }

  @Override
  public String realmGet$address() {
    return address;
  }

  @Override
  public String realmGet$city() {
    return city;
  }

  @Override
  public double realmGet$north() {
    return north;
  }

  @Override
  public double realmGet$south() {
    return south;
  }

  @Override
  public double realmGet$east() {
    return east;
  }

  @Override
  public double realmGet$west() {
    return west;
  }

  @Override
  public double realmGet$centerLatitude() {
    return centerLatitude;
  }

  @Override
  public double realmGet$centerLongitude() {
    return centerLongitude;
  }

}
