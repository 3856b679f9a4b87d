/*
 * Holds the home and away score for one named period of a match, plus whether it is the current
 * period. Instances come from fromJson or a Parcel, and Score keeps them in its periods list.
 * Equality is by name alone, so the two counts are ignored.
 */
package com.selmenix.inplay.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class Period implements Parcelable {
  @SerializedName("Name") public String name;
  @SerializedName("Home") public int home;
  @SerializedName("Away") public int away;
  @SerializedName("IsCurrent") public boolean current;

  private Period() {
    name = "";
    home = 0;
    away = 0;
    current = false;
  }

  private Period(Parcel in) {
    name = in.readString();
    home = in.readInt();
    away = in.readInt();
    current = in.readInt() == 1;
  }

  /**
   * Missing keys give an empty name, scores of 0, and not current.
   */
  public static Period fromJson(JSONObject json) {
    Period period = new Period();
    period.name = json.optString("Name", "");
    period.home = json.optInt("Home", 0);
    period.away = json.optInt("Away", 0);
    period.current = json.optBoolean("IsCurrent", false);
    return period;
  }

  @Override
  public boolean equals(Object obj) {
    // Period is unique by name
    return obj instanceof Period && TextUtils.equals(name, ((Period) obj).name);
  }

  @Override
  public int hashCode() {
    // Returns 0 for a null or empty name, which stays consistent with name-based equality.
    return TextUtils.isEmpty(name) ? 0 : name.hashCode();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeInt(home);
    dest.writeInt(away);
    // The flag is stored as 1 or 0, and the reader treats only 1 as true.
    dest.writeInt(current ? 1 : 0);
  }

  public static final Creator<Period> CREATOR = new Creator<Period>() {
    @Override
    public Period createFromParcel(Parcel in) {
      return new Period(in);
    }

    @Override
    public Period[] newArray(int size) {
      return new Period[size];
    }
  };
}
