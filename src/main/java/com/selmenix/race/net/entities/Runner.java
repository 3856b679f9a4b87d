/*
 * Serializable runner entry of a race whose equality and hash rest on its code field.
 */
package com.selmenix.race.net.entities;

import com.selmenix.core.util.CoreUtils;

public final class Runner extends BaseEntity {
  private static final long serialVersionUID = -900270728381771079L;

  public String distance;
  public Athlete pool;
  public int number;
  public Odds track;
  public boolean active;
  public String code;
  public String name;
  public String displayName;
  public String startTime;
  public boolean scratched;
  public boolean resulted = false;
  public boolean abandoned = false;
  public int firstRunner;
  public int lastRunner;
  public Jockey meeting;

  /**
   * Package-private, so only code in this package creates runners.
   */
  Runner() {
  }

  @Override
  public boolean equals(Object obj) {
    // Compares against a Race's selmenixId rather than another Runner, so two Runner objects only
    // match through super.equals.
    return obj instanceof Race ? CoreUtils.equalsNullSafe(code, ((Race) obj).selmenixId) : super.equals(obj);
  }

  @Override
  public int hashCode() {
    // Only code is hashed, so runners that share a code land in the same hash bucket whatever
    // their other fields.
    return CoreUtils.hashCodeSafe(code);
  }
}
