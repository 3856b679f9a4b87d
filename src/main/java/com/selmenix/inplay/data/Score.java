/*
 * Holds the live score of an event: home and away totals, alternative text forms, a heading, a
 * clock string and a list of periods. It is built by fromJson, from a Parcel, or through Gson
 * names. updateFrom merges a partial update using the same sentinels as Market, except that
 * periods are replaced as a whole rather than matched one by one. isNotStarted reads the heading
 * text.
 */
package com.selmenix.inplay.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class Score implements Parcelable {
  @SerializedName("Home") public int home;
  @SerializedName("Away") public int away;
  @SerializedName("HomeAlt") public String homeAlt;
  @SerializedName("AwayAlt") public String awayAlt;
  @SerializedName("Heading") public String heading;
  @SerializedName("Time") public String time;
  @SerializedName("Periods") public CopyOnWriteArrayList<Period> periods;

  private Score() {
    // MIN_VALUE marks a score that was not supplied, so updateFrom keeps the current number.
    home = Integer.MIN_VALUE;
    away = Integer.MIN_VALUE;
    homeAlt = "";
    awayAlt = "";
    heading = "";
    time = "";
    periods = new CopyOnWriteArrayList<>();
  }

  /**
   * Reads must follow the order of writeToParcel exactly.
   */
  private Score(Parcel in) {
    home = in.readInt();
    away = in.readInt();
    homeAlt = in.readString();
    awayAlt = in.readString();
    heading = in.readString();
    time = in.readString();
    periods = new CopyOnWriteArrayList<>();
    in.readTypedList(periods, Period.CREATOR);
  }

  public static Score fromJson(JSONObject json) {
    if (json == null) {
      return null;
    }
    Score score = new Score();
    score.home = json.optInt("Home", Integer.MIN_VALUE);
    score.away = json.optInt("Away", Integer.MIN_VALUE);
    score.homeAlt = json.optString("HomeAlt", "");
    score.awayAlt = json.optString("AwayAlt", "");
    score.heading = json.optString("Heading", "");
    score.time = json.optString("Time", "");
    org.json.JSONArray periods = json.optJSONArray("Periods");
    if (periods != null) {
      int max = periods.length();
      for (int i = 0; i < max; i++) {
        score.periods.add(Period.fromJson(periods.optJSONObject(i)));
      }
    }
    return score;
  }

  public static final Creator<Score> CREATOR = new Creator<Score>() {
    @Override
    public Score createFromParcel(Parcel in) {
      return new Score(in);
    }

    @Override
    public Score[] newArray(int size) {
      return new Score[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(home);
    dest.writeInt(away);
    dest.writeString(homeAlt);
    dest.writeString(awayAlt);
    dest.writeString(heading);
    dest.writeString(time);
    dest.writeTypedList(periods);
  }

  /**
   * update must be non-null. A MIN_VALUE score or an empty string leaves the current value in
   * place.
   */
  public final void updateFrom(Score update) {
    if (update.home != Integer.MIN_VALUE) {
      this.home = update.home;
    }
    if (update.away != Integer.MIN_VALUE) {
      this.away = update.away;
    }
    // The alt fields are replaced whenever the update carries a non-empty value; an empty one
    // keeps the current value.
    if (!TextUtils.isEmpty(update.homeAlt)) {
      this.homeAlt = update.homeAlt;
    }
    if (!TextUtils.isEmpty(update.awayAlt)) {
      this.awayAlt = update.awayAlt;
    }
    if (!TextUtils.isEmpty(update.heading)) {
      this.heading = update.heading;
    }
    if (!TextUtils.isEmpty(update.time)) {
      this.time = update.time;
    }
    if (periods == null) {
      periods = new CopyOnWriteArrayList<>();
    }
    // A non-empty list replaces every current period. An empty or null list keeps the old periods,
    // so periods can never be cleared through an update.
    if (update.periods != null && !update.periods.isEmpty()) {
      periods.clear();
      periods.addAll(update.periods);
    }
  }

  public final boolean isNotStarted() {
    // Compares without regard to case, using the default locale's lowercasing. For example, "Not
    // Started" gives true and a null heading gives false.
    String heading = TextUtils.isEmpty(this.heading) ? "" : this.heading.toLowerCase();
    return TextUtils.equals("not started", heading);
  }
}
