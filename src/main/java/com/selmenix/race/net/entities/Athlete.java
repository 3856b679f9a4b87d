/*
 * Data holder for a runner's athlete; Race.fromJson fills it from JSON and Race.updateFrom
 * overwrites its fields in place.
 */
package com.selmenix.race.net.entities;

public final class Athlete
  extends BaseEntity
{
  private static final long serialVersionUID = 6816346842957128176L;
  public String code;
  public String athleteId;
  public String name;
  public boolean scratched;
  public String lastUpdated;
  public String shortName;
  public String weight;
}
