package com.selmenix.fantasy.data.model2;

import io.realm.RealmObject;
import io.realm.ch;

/**
 * Realm model for a bounding box with a center point. Nothing here checks that north is at least
 * south or that the center lies inside the box.
 */
public class Bounds extends RealmObject implements ch {

  public String label;

  public String address;

  public String city;

  public double north;

  public double south;

  public double east;

  public double west;

  public double centerLatitude;

  public double centerLongitude;


  public Bounds() {
    ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
  }

  @Override
  public String a() {
    return label;
  }

  /**
   * Despite its name, this interface method returns address. Accessors d() through g() return
   * north, south, east and west in that order.
   */
  @Override
  public String au_() {
    return address;
  }

  @Override
  public String c() {
    return city;
  }

  @Override
  public double d() {
    return north;
  }

  @Override
  public double e() {
    return south;
  }

  @Override
  public double f() {
    return east;
  }

  @Override
  public double g() {
    return west;
  }

  @Override
  public double h() {
    return centerLatitude;
  }

  @Override
  public double i() {
    return centerLongitude;
  }

}
