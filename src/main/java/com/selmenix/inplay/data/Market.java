/*
 * Models a betting market and its outcomes, built by fromJson, by the Parcel constructor, or by
 * Gson through the serialized names. Integer.MIN_VALUE, empty strings and null Booleans mean "not
 * supplied", so updateFrom can merge a partial update one field at a time. Outcomes in an update
 * are found in the current list through Outcome.equals and updated in place. After each merge the
 * list is re-sorted by special bet value. formatHandicap and inheritRank then read the merged
 * state for display and ordering.
 */
package com.selmenix.inplay.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.selmenix.core.util.CoreUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class Market implements Parcelable {
  @SerializedName("ID") public int id;
  @SerializedName("IsSuspended") public Boolean suspended;
  @SerializedName("IsActive") public Boolean active;
  @SerializedName("EventCode") public int eventCode;
  @SerializedName("MarketType") public int marketType;
  @SerializedName("TeamOrder") public int teamOrder;
  @SerializedName("Name") public String name;
  @SerializedName("SpecialBetValue") public String specialBetValue;
  @SerializedName("Rank") public int rank;
  @SerializedName("Odds") public CopyOnWriteArrayList<Outcome> odds;
  /**
   * Starts as UNCHANGED in both constructors and is not written to the parcel; no code in this
   * class changes it.
   */
  public ValueChangeDirection changeDirection;

  /**
   * These sentinels are the values updateFrom treats as "absent". Rank 0 means "no rank", which is
   * the condition inheritRank checks.
   */
  private Market() {
    id = Integer.MIN_VALUE;
    suspended = Boolean.FALSE;
    active = Boolean.TRUE;
    eventCode = Integer.MIN_VALUE;
    marketType = Integer.MIN_VALUE;
    teamOrder = Integer.MIN_VALUE;
    name = "";
    specialBetValue = "";
    rank = 0;
    odds = new CopyOnWriteArrayList<>();
    changeDirection = ValueChangeDirection.UNCHANGED;
  }

  /**
   * Reads must follow the exact order of writeToParcel. The Booleans arrive as -1, 0 or 1 and are
   * turned back into null, FALSE or TRUE.
   */
  private Market(Parcel in) {
    changeDirection = ValueChangeDirection.UNCHANGED;
    id = in.readInt();
    suspended = toBoolean(in.readInt());
    active = toBoolean(in.readInt());
    eventCode = in.readInt();
    marketType = in.readInt();
    teamOrder = in.readInt();
    name = in.readString();
    specialBetValue = in.readString();
    rank = in.readInt();
    odds = new CopyOnWriteArrayList<>();
    in.readTypedList(odds, Outcome.CREATOR);
  }

  /**
   * Returns null for null input; missing boolean keys stay null, other missing keys fall back to
   * the same sentinels as the no-arg constructor.
   */
  public static Market fromJson(JSONObject json) {
    if (json == null) {
      return null;
    }
    Market market = new Market();
    market.id = json.optInt("ID", Integer.MIN_VALUE);
    // isNull is true both for an absent key and for a JSON null, so either one leaves suspended
    // null. A null here makes updateFrom keep the target's current value.
    market.suspended = json.isNull("IsSuspended") ? null : json.optBoolean("IsSuspended", false);
    market.active = json.isNull("IsActive") ? null : json.optBoolean("IsActive", true);
    market.eventCode = json.optInt("EventCode", Integer.MIN_VALUE);
    market.marketType = json.optInt("MarketType", Integer.MIN_VALUE);
    market.teamOrder = json.optInt("TeamOrder", Integer.MIN_VALUE);
    market.name = json.optString("Name", "");
    market.specialBetValue = json.optString("SpecialBetValue", "");
    market.rank = json.optInt("Rank", 0);
    org.json.JSONArray odds = json.optJSONArray("Odds");
    if (odds != null) {
      int max = odds.length();
      for (int i = 0; i < max; i++) {
        Outcome outcome = Outcome.fromJson(odds.optJSONObject(i));
        // Each parsed outcome is stamped with its parent market's id, which is the only place
        // marketId gets a value.
        outcome.marketId = market.id;
        market.odds.add(outcome);
      }
    }
    return market;
  }

  /**
   * Reverses the tri-state encoding: -1 gives null, 1 gives TRUE, and 0 gives FALSE.
   */
  private static Boolean toBoolean(int value) {
    return value < 0 ? null : value == 1;
  }

  /**
   * Two markets that both lack an ID compare equal, because both hold Integer.MIN_VALUE.
   */
  @Override
  public boolean equals(Object obj) {
    // Market is unique by id
    return obj instanceof Market && id == ((Market) obj).id;
  }

  @Override
  public int hashCode() {
    // The boxed Integer hashes to id itself, which matches equals.
    return Objects.hashCode(id);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    // Encodes the tri-state Boolean: null as -1, true as 1, false as 0.
    dest.writeInt(suspended == null ? -1 : suspended ? 1 : 0);
    dest.writeInt(active == null ? -1 : active ? 1 : 0);
    dest.writeInt(eventCode);
    dest.writeInt(marketType);
    dest.writeInt(teamOrder);
    dest.writeString(name);
    dest.writeString(specialBetValue);
    dest.writeInt(rank);
    dest.writeTypedList(odds);
  }

  public static final Creator<Market> CREATOR = new Creator<Market>() {
    @Override
    public Market createFromParcel(Parcel in) {
      return new Market(in);
    }

    @Override
    public Market[] newArray(int size) {
      return new Market[size];
    }
  };

  /**
   * update must be non-null. id and rank are never copied, and sentinel or empty values in update
   * leave the current field untouched. For example, an update carrying only IsSuspended=true
   * changes suspended and nothing else, apart from re-sorting odds.
   */
  public final void updateFrom(Market update) {
    if (update.suspended != null) {
      this.suspended = update.suspended;
    }
    if (update.active != null) {
      this.active = update.active;
    }
    if (update.eventCode != Integer.MIN_VALUE) {
      this.eventCode = update.eventCode;
    }
    if (update.marketType != Integer.MIN_VALUE) {
      this.marketType = update.marketType;
    }
    if (update.teamOrder != Integer.MIN_VALUE) {
      this.teamOrder = update.teamOrder;
    }
    if (!TextUtils.isEmpty(update.name)) {
      this.name = update.name;
    }
    if (!TextUtils.isEmpty(update.specialBetValue)) {
      this.specialBetValue = update.specialBetValue;
    }
    // odds is a public field, so it may have been set to null from outside.
    if (odds == null) {
      odds = new CopyOnWriteArrayList<>();
    }
    if (update.odds != null) {
      // When the list is empty, the update's Outcome instances are adopted directly. Otherwise,
      // outcomes that exist only in the update are ignored, and existing ones that the update
      // lacks are kept.
      if (odds.isEmpty()) {
        odds.addAll(update.odds);
      } else {
        for (Outcome u : update.odds) {
          // Outcomes are matched by id, or by name when the id is unset
          int index = odds.indexOf(u);
          if (index >= 0) {
            odds.get(index).updateFrom(u);
          }
        }
      }
    }
    // The list is sorted as a copy and then written back. Collections.sort is stable, so outcomes
    // with equal special bet values keep their current order. This runs on every call, even when
    // update has no odds.
    List<Outcome> sortedOdds = new ArrayList<>(odds);
    Collections.sort(sortedOdds, (lhs, rhs) -> compareSpecialBetValue(lhs, rhs));
    odds.clear();
    odds.addAll(sortedOdds);
  }

  private static int compareSpecialBetValue(Outcome lhs, Outcome rhs) {
    return CoreUtils.compareStringsNullSafe(lhs.specialBetValue, rhs.specialBetValue);
  }

  /**
   * Uses an identity check against Boolean.TRUE, which works because the values come from
   * autoboxing. A null counts as not suspended.
   */
  public final boolean isSuspended() {
    return suspended == Boolean.TRUE;
  }

  /**
   * Unlike isSuspended, a null counts as inactive here.
   */
  public final boolean isInactive() {
    return active != Boolean.TRUE;
  }

  public final String formatHandicap(Outcome outcome) {
    // The bet is empty when marketType is 0 or when the outcome has no special bet value.
    String bet = marketType != 0 && !CoreUtils.isEmptyOrNullText(outcome.specialBetValue)
        ? outcome.specialBetValue
        : "";
    switch (marketType) {
      case 1: {
        // The outcome at position 1 keeps the handicap, the others get it negated
        if (outcome.position == 1) {
          return CoreUtils.addPlusSign(bet);
        } else {
          // Flips the sign for the other side. For example, "-1.5" becomes "1.5" and "1.5" becomes
          // "-1.5" before being passed to CoreUtils.addPlusSign.
          return CoreUtils.addPlusSign(
              bet.startsWith("-") ? bet.substring(1) : String.format("-%s", bet));
        }
      }
      default:
        return bet;
    }
  }

  public final void inheritRank(List<Market> update) {
    // Take the rank of a market with the same name when this one has none
    if (rank == 0) {
      // The whole list is scanned, so the last market with the same name wins, and its rank may
      // itself be 0. update must be non-null.
      for (Market m : update) {
        if (CoreUtils.equalsNullSafe(name, m.name)) {
          rank = m.rank;
        }
      }
    }
  }
}
