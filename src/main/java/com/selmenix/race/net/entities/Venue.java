/*
 * Venue metadata parsed from JSON, identified by its type for equality, hashing and its image file
 * name.
 */
package com.selmenix.race.net.entities;

import com.selmenix.core.util.CoreUtils;

public final class Venue extends BaseEntity {
  private static final long serialVersionUID = -2166179387865752214L;

  public String type;
  public String shortName;
  public String longName;
  public String leagues;
  public String nextStage;

  public String imageFileName() {
    // The whole formatted name is lowercased, so type Horse yields race_venue_horse.jpg.
    return String.format("race_venue_%s.jpg", type).toLowerCase();
  }

  public static Venue fromJson(org.json.JSONObject json) {
    Venue venue = new Venue();
    venue.leagues = json.optString("Leagues");
    venue.longName = json.optString("LongName");
    venue.nextStage = json.optString("NextStage");
    venue.shortName = json.optString("ShortName");
    venue.type = json.optString("Type");
    return venue;
  }

  @Override
  public boolean equals(Object obj) {
    // Two venues with the same type are equal even if their names differ.
    return obj instanceof Venue ? CoreUtils.equalsNullSafe(type, ((Venue) obj).type) : super.equals(obj);
  }

  @Override
  public int hashCode() {
    return CoreUtils.hashCodeSafe(type);
  }
}
