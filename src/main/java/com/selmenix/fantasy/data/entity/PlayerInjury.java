/*
 * Holds one injury record for a player, parsed from JSON with its two dates converted by
 * CoreUtils.parseDate, and carries it as a Parcelable. Dates cross the parcel by Java
 * serialization and the other fields as strings and ints, in one fixed order shared by the parcel
 * constructor and writeToParcel.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.core.util.CoreUtils;

import org.json.JSONObject;

import java.util.Date;

public class PlayerInjury implements Parcelable {

    public String injury;
    public Date injuryDate;
    public String injuryDetail;
    public String injuryStatus;
    public int leagueId;
    public int personId;
    public Date returnDate;
    public String returnDateType;
    public int vendorId;

    /**
     * Returns null for a null or empty object, which leaves PlayerBasicStats.injury null. Missing
     * text keys become empty strings and missing ids become 0.
     */
    public static PlayerInjury fromJson (JSONObject json) {
        if (json == null || json.length() == 0) return null;
        PlayerInjury o = new PlayerInjury();
        o.injury = json.optString("injury");
        // A missing date key reaches parseDate as an empty string, because optString returns ""
        // for an absent key.
        o.injuryDate = CoreUtils.parseDate(json.optString("injuryDate"));
        o.injuryDetail = json.optString("injuryDetail");
        o.injuryStatus = json.optString("injuryStatus");
        o.leagueId = json.optInt("leagueID", 0);
        o.personId = json.optInt("personID", 0);
        o.returnDate = CoreUtils.parseDate(json.optString("returnDate"));
        o.returnDateType = json.optString("returnDateType");
        o.vendorId = json.optInt("vendorID", 0);
        return o;
    }

    public PlayerInjury () {
        // Nothing to do here
    }

    /**
     * Dates are read with readSerializable and cast to Date; a date written as null comes back
     * null.
     */
    private PlayerInjury (Parcel in) {
        this.injury = in.readString();
        this.injuryDate = (Date) in.readSerializable();
        this.injuryDetail = in.readString();
        this.injuryStatus = in.readString();
        this.leagueId = in.readInt();
        this.personId = in.readInt();
        this.returnDate = (Date) in.readSerializable();
        this.returnDateType = in.readString();
        this.vendorId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.injury);
        dest.writeSerializable(this.injuryDate);
        dest.writeString(this.injuryDetail);
        dest.writeString(this.injuryStatus);
        dest.writeInt(this.leagueId);
        dest.writeInt(this.personId);
        dest.writeSerializable(this.returnDate);
        dest.writeString(this.returnDateType);
        dest.writeInt(this.vendorId);
    }

    public static final Creator<PlayerInjury> CREATOR = new Creator<PlayerInjury>() {
        public PlayerInjury createFromParcel(Parcel in) {
            return new PlayerInjury(in);
        }

        public PlayerInjury[] newArray(int size) {
            return new PlayerInjury[size];
        }
    };
}
