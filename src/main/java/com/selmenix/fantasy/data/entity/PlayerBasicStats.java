/*
 * Parses a player's basic profile (names, size, number, team, vendor ids and injury) from JSON and
 * carries it as a Parcelable. String fields use a null fallback, so a missing key leaves the field
 * null instead of empty. The nested injury object goes through PlayerInjury.fromJson. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class PlayerBasicStats implements Parcelable {

    public String firstName;
    public int height;
    public PlayerInjury injury;
    public boolean isInjured;
    public String lastName;
    public String middleName;
    public String playerAlias;
    public int playerId;
    public int playerNumber;
    public int positionId;
    public int season;
    public String teamCity;
    public int teamId;
    public String teamName;
    public String vendorGlobalPid;
    public String vendorPid;
    public int weight;

    /**
     * Returns null for a null or empty object. Missing ints become 0 and isInjured becomes false.
     * injury ends up null when its key is absent, holds no object, or holds an empty object,
     * because optJSONObject gives null or PlayerInjury.fromJson rejects it.
     */
    public static PlayerBasicStats fromJson (JSONObject json) {
        if (json == null || json.length() == 0) return null;
        PlayerBasicStats o = new PlayerBasicStats();
        o.firstName = json.optString("firstName", null);
        o.height = json.optInt("height", 0);
        o.injury = PlayerInjury.fromJson(json.optJSONObject("injury"));
        o.isInjured = json.optBoolean("isInjured", false);
        o.lastName = json.optString("lastName", null);
        o.middleName = json.optString("middleName", null);
        o.playerAlias = json.optString("playerAlias", null);
        o.playerId = json.optInt("playerID", 0);
        o.playerNumber = json.optInt("playerNumber", 0);
        o.positionId = json.optInt("positionID", 0);
        o.season = json.optInt("season", 0);
        o.teamCity = json.optString("teamCity", null);
        o.teamId = json.optInt("teamID", 0);
        o.teamName = json.optString("teamName", null);
        o.vendorGlobalPid = json.optString("vendorGlobalPID", null);
        o.vendorPid = json.optString("vendorPID", null);
        o.weight = json.optInt("weight", 0);
        return o;
    }

    public PlayerBasicStats () {
        // Nothing to do here
    }

    /**
     * Field order must match writeToParcel. injury is a nested parcelable and round-trips as null
     * when it was written null.
     */
    private PlayerBasicStats (Parcel in) {
        this.firstName = in.readString();
        this.height = in.readInt();
        this.injury = in.readParcelable(PlayerInjury.class.getClassLoader());
        this.isInjured = in.readByte() != 0;
        this.lastName = in.readString();
        this.middleName = in.readString();
        this.playerAlias = in.readString();
        this.playerId = in.readInt();
        this.playerNumber = in.readInt();
        this.positionId = in.readInt();
        this.season = in.readInt();
        this.teamCity = in.readString();
        this.teamId = in.readInt();
        this.teamName = in.readString();
        this.vendorGlobalPid = in.readString();
        this.vendorPid = in.readString();
        this.weight = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstName);
        dest.writeInt(this.height);
        dest.writeParcelable(this.injury, flags);
        dest.writeByte((byte) (this.isInjured ? 1 : 0));
        dest.writeString(this.lastName);
        dest.writeString(this.middleName);
        dest.writeString(this.playerAlias);
        dest.writeInt(this.playerId);
        dest.writeInt(this.playerNumber);
        dest.writeInt(this.positionId);
        dest.writeInt(this.season);
        dest.writeString(this.teamCity);
        dest.writeInt(this.teamId);
        dest.writeString(this.teamName);
        dest.writeString(this.vendorGlobalPid);
        dest.writeString(this.vendorPid);
        dest.writeInt(this.weight);
    }

    /**
     * Android finds this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<PlayerBasicStats> CREATOR = new Creator<PlayerBasicStats>() {
        public PlayerBasicStats createFromParcel(Parcel in) {
            return new PlayerBasicStats(in);
        }

        public PlayerBasicStats[] newArray(int size) {
            return new PlayerBasicStats[size];
        }
    };
}
