/*
 * Identifies a contest category by an integer id, with six preset instances and a factory for
 * custom ids. Equality and hashing use the id alone, so a copy rebuilt from a Parcel equals the
 * original.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ContestType implements Parcelable {
  public static final ContestType type0 = new ContestType(0);
  public static final ContestType type1 = new ContestType(1);
  public static final ContestType type2 = new ContestType(2);
  public static final ContestType type3 = new ContestType(3);
  public static final ContestType type4 = new ContestType(4);
  public static final ContestType type5 = new ContestType(5);

  public static final Creator<ContestType> CREATOR = new Creator<ContestType>() {
    @Override
    public ContestType createFromParcel(final Parcel source) {
      return new ContestType(source);
    }

    @Override
    public ContestType[] newArray (final int size) {
      return new ContestType[size];
    }
  };

  /**
   * Adds 100 so custom ids stay clear of the presets 0 to 5, e.g. 3 gives id 103; an argument of
   * -98 would give 2 and equal type2.
   */
  public static ContestType fromCustomId(final int id) {
    return new ContestType(100 + id);
  }

  public final int id;

  private ContestType(final int id) {
    this.id = id;
  }

  private ContestType(final Parcel in) {
    this.id = in.readInt();
  }

  @Override
  public boolean equals(final Object o) {
    return o instanceof ContestType && this.id == ((ContestType) o).id;
  }

  @Override
  public int hashCode() {
    return this.id;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeInt(this.id);
  }
}
