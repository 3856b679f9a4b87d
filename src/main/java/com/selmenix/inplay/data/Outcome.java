/*
 * Represents one result within a market, with its price as an American string and as a decimal
 * string. It is built by fromJson, from a Parcel, or through Gson names, using the same "not
 * supplied" sentinels as Market. updateFrom merges a partial update and records in changeDirection
 * whether the decimal price rose or fell. getValue picks the price string for a given odds format.
 * Equality uses the id, or the name when the id is unset, and Market.updateFrom relies on this to
 * locate outcomes.
 */
package com.selmenix.inplay.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.OddsConverter;

import java.util.Date;

import org.json.JSONObject;

public class Outcome implements Parcelable {
  @SerializedName("ID") public int id;
  @SerializedName("AmericanValue") public String americanValue;
  @SerializedName("DecimalValue") public String decimalValue;
  @SerializedName("IsSuspended") public Boolean suspended;
  @SerializedName("IsActive") public Boolean active;
  @SerializedName("Name") public String name;
  @SerializedName("Position") public int position;
  @SerializedName("SpecialBetValue") public String specialBetValue;
  @SerializedName("MarketID") public int marketId;
  @SerializedName("LastUpdated") public Date lastUpdated;
  /**
   * Set only by updateFrom, and only when the update carries a decimal value; it is not written to
   * the parcel.
   */
  public ValueChangeDirection changeDirection;

  private Outcome() {
    id = Integer.MIN_VALUE;
    americanValue = "";
    decimalValue = "";
    suspended = Boolean.FALSE;
    active = Boolean.TRUE;
    name = "";
    position = Integer.MIN_VALUE;
    specialBetValue = "";
    // Stays 0 until Market.fromJson assigns the parent id.
    marketId = 0;
    lastUpdated = null;
    changeDirection = ValueChangeDirection.UNCHANGED;
  }

  /**
   * Follows the order of writeToParcel. marketId is not part of the parcel, so a copy read here
   * has marketId 0.
   */
  private Outcome(Parcel in) {
    changeDirection = ValueChangeDirection.UNCHANGED;
    id = in.readInt();
    americanValue = in.readString();
    decimalValue = in.readString();
    suspended = toBoolean(in.readInt());
    active = toBoolean(in.readInt());
    name = in.readString();
    position = in.readInt();
    specialBetValue = in.readString();
    lastUpdated = (Date) in.readSerializable();
  }

  public static Outcome fromJson(JSONObject json) {
    if (json == null) {
      return null;
    }
    Outcome outcome = new Outcome();
    outcome.id = json.optInt("ID", Integer.MIN_VALUE);
    outcome.americanValue = json.optString("AmericanValue", "");
    outcome.decimalValue = json.optString("DecimalValue", "");
    outcome.suspended = json.isNull("IsSuspended") ? null : json.optBoolean("IsSuspended", false);
    outcome.active = json.isNull("IsActive") ? null : json.optBoolean("IsActive", true);
    outcome.name = json.optString("Name", "");
    outcome.position = json.optInt("Position", Integer.MIN_VALUE);
    outcome.specialBetValue = json.optString("SpecialBetValue", "");
    outcome.lastUpdated = CoreUtils.parseDate(json.optString("LastUpdated", ""));
    // When DecimalValue is missing or empty, it is derived from the American value through
    // OddsConverter with type 0, the type getValue treats as decimal.
    if (CoreUtils.isEmpty(outcome.decimalValue)) {
      outcome.decimalValue = OddsConverter.formatOdds(outcome.americanValue, 0);
    }
    return outcome;
  }

  private static Boolean toBoolean(int value) {
    return value < 0 ? null : value == 1;
  }

  /**
   * The result depends on this object's id: if it is unset, only names are compared, even against
   * an outcome that has an id.
   */
  @Override
  public boolean equals(Object obj) {
    // Outcome is unique by id, or by name when the id is unset
    return id == Integer.MIN_VALUE ? obj instanceof Outcome && CoreUtils.equalsNullSafe(name, ((Outcome) obj).name)
        : obj instanceof Outcome && id == ((Outcome) obj).id;
  }

  @Override
  public int hashCode() {
    // Uses the name's hash when the id is unset, and otherwise the id itself.
    return id == Integer.MIN_VALUE ? CoreUtils.hashCodeSafe(name) : id;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(americanValue);
    dest.writeString(decimalValue);
    dest.writeInt(suspended == null ? -1 : suspended ? 1 : 0);
    dest.writeInt(active == null ? -1 : active ? 1 : 0);
    dest.writeString(name);
    dest.writeInt(position);
    dest.writeString(specialBetValue);
    // lastUpdated may be null here.
    dest.writeSerializable(lastUpdated);
  }

  public static final Creator<Outcome> CREATOR = new Creator<Outcome>() {
    @Override
    public Outcome createFromParcel(Parcel in) {
      return new Outcome(in);
    }

    @Override
    public Outcome[] newArray(int size) {
      return new Outcome[size];
    }
  };

  /**
   * update must be non-null. Empty strings, null Booleans and a MIN_VALUE position leave the
   * current fields unchanged, and id and marketId are never copied.
   */
  public final void updateFrom(Outcome update) {
    if (!TextUtils.isEmpty(update.americanValue)) {
      this.americanValue = update.americanValue;
    }
    if (!TextUtils.isEmpty(update.decimalValue)) {
      // Compares old and new prices as numbers. For example, going from "1.80" to "2.10" gives
      // POSITIVE, going from "2.10" to "1.80" gives NEGATIVE, and an equal value gives UNCHANGED.
      // An update without a decimal value leaves the previous direction in place.
      double originValue = CoreUtils.parseDoubleValue(this.decimalValue);
      double updateValue = CoreUtils.parseDoubleValue(update.decimalValue);
      if (Double.compare(updateValue, originValue) > 0) {
        this.changeDirection = ValueChangeDirection.POSITIVE;
      } else if (Double.compare(updateValue, originValue) < 0) {
        this.changeDirection = ValueChangeDirection.NEGATIVE;
      } else {
        this.changeDirection = ValueChangeDirection.UNCHANGED;
      }
      this.decimalValue = update.decimalValue;
    }
    if (update.suspended != null) {
      this.suspended = update.suspended;
    }
    if (update.active != null) {
      this.active = update.active;
    }
    if (!TextUtils.isEmpty(update.name)) {
      this.name = update.name;
    }
    if (update.position != Integer.MIN_VALUE) {
      this.position = update.position;
    }
    if (!TextUtils.isEmpty(update.specialBetValue)) {
      this.specialBetValue = update.specialBetValue;
    }
    if (update.lastUpdated != null) {
      this.lastUpdated = update.lastUpdated;
    }
  }

  public final boolean isSuspended() {
    return suspended == Boolean.TRUE;
  }

  public final boolean isInactive() {
    return active != Boolean.TRUE;
  }

  /**
   * Type 0 returns the stored decimal string and type 2 returns the stored American string. Any
   * other type is converted from the decimal value by OddsConverter.
   */
  public final String getValue(int oddsType) {
    if (oddsType == 0) {
      return decimalValue;
    } else if (oddsType == 2) {
      return americanValue;
    } else {
      return OddsConverter.formatOdds(decimalValue, oddsType);
    }
  }
}
