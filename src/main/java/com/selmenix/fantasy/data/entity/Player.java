/*
 * Builds a player record from a JSON object and carries it across Android components as a
 * Parcelable. fromJson reads the top-level ids and names and passes tier and statistics to
 * Tier.fromJson and PlayerStats.parse. It then reads the same statistics object again for team
 * names, fantasy points and player number, stored in plain fields. Equality and hashing use only
 * id. The parcel constructor and writeToParcel must keep the same field order.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmenix.core.util.CoreUtils;

import org.json.JSONObject;

public class Player implements Parcelable {

    public int id;
    public String fantasyLeagueId;
    public int sportId;
    public int teamId;
    public int positionId;
    public String name;
    public String firstName;
    public String lastName;
    public String position;
    public String teamName;
    public String teamAlias;
    public String teamCity;
    public boolean isActive;
    public boolean isInjured;
    public int ranking;
    public float salary;
    public float fantasyPoints;
    public float averageFantasyPoints;
    public float lastGameFantasyPoints;
    public int season;
    public Tier tier;
    public int vendorId;
    public int playerNumber;
    public String vendorGlobalPersonId;
    public PlayerStats stats;

    /**
     * Only a null object returns null. An empty object yields a Player with ids 0, empty strings,
     * false flags and NaN salary. Missing numbers default to 0 and missing booleans to false.
     */
    public static Player fromJson (JSONObject json) {
        if (json == null) return null;
        Player o = new Player();
        o.id = json.optInt("id", 0);
        o.fantasyLeagueId = json.optString("fantasyLeagueID");
        o.sportId = json.optInt("sportID", 0);
        o.teamId = json.optInt("teamID", 0);
        o.positionId = json.optInt("positionID", 0);
        o.name = json.optString("name");
        o.firstName = json.optString("firstName");
        o.lastName = json.optString("lastName");
        o.position = json.optString("position");
        o.isActive = json.optBoolean("isActive", false);
        o.isInjured = json.optBoolean("isInjured", false);
        o.ranking = json.optInt("ranking", 0);
        o.salary = (float) json.optDouble("salary", Float.NaN);
        o.season = json.optInt("season", 0);
        o.tier = Tier.fromJson(json, "tier");
        o.vendorId = json.optInt("vendorID", 0);
        o.vendorGlobalPersonId = json.optString("vendorGlobalPersonID");
        o.stats = PlayerStats.parse(json.optJSONObject("statistics"));

        // Falls back to first and last name when CoreUtils.isEmpty reports name empty. trim drops
        // the space left by an empty part: firstName 'Ann' with lastName '' gives 'Ann', and both
        // empty give ''.
        if (CoreUtils.isEmpty(o.name)) {
            o.name = String.format("%s %s", o.firstName, o.lastName).trim();
        }

        // Turn the vendor ID into a path: colons become slashes, no leading slash
        if (!TextUtils.isEmpty(o.vendorGlobalPersonId)) {
            // Example: ':x:7' turns into '/x/7', then 'x/7'. The emptiness check keeps charAt(0)
            // in range.
            o.vendorGlobalPersonId = o.vendorGlobalPersonId.replace(':', '/');
            if (o.vendorGlobalPersonId.charAt(0) == '/') o.vendorGlobalPersonId = o.vendorGlobalPersonId.substring(1);
        }
        // When statistics is absent or not an object, team name, alias and city stay null, and the
        // point fields and playerNumber stay 0.
        JSONObject statistics = json.optJSONObject("statistics");
        if (statistics != null) {
            o.teamName = statistics.optString("teamName");
            o.teamAlias = statistics.optString("teamAlias");
            o.teamCity = statistics.optString("teamCity");
            o.fantasyPoints = (float) statistics.optDouble("fantasyPoints", 0f);
            o.averageFantasyPoints = (float) statistics.optDouble("averageFantasyPoints", 0f);
            o.lastGameFantasyPoints = (float) statistics.optDouble("lastGameFantasyPoints", 0f);
            o.playerNumber = statistics.optInt("playerNumber", 0);
        }
        return o;
    }

    public Player () {
        // Nothing to do here
    }

    /**
     * Booleans are true only for byte 1, which matches the 1 or 0 that writeToParcel writes.
     */
    private Player (Parcel in) {
        this.id = in.readInt();
        this.fantasyLeagueId = in.readString();
        this.sportId = in.readInt();
        this.teamId = in.readInt();
        this.positionId = in.readInt();
        this.name = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.position = in.readString();
        this.teamName = in.readString();
        this.teamAlias = in.readString();
        this.teamCity = in.readString();
        this.isActive = in.readByte() == 1;
        this.isInjured = in.readByte() == 1;
        this.ranking = in.readInt();
        this.salary = in.readFloat();
        this.fantasyPoints = in.readFloat();
        this.averageFantasyPoints = in.readFloat();
        this.lastGameFantasyPoints = in.readFloat();
        this.season = in.readInt();
        this.tier = in.readParcelable(Tier.class.getClassLoader());
        this.vendorId = in.readInt();
        this.playerNumber = in.readInt();
        this.vendorGlobalPersonId = in.readString();
        this.stats = in.readParcelable(PlayerStatistics.class.getClassLoader());
    }

    /**
     * Compares only id, so two players with the same id are equal whatever their other fields
     * hold. hashCode returns id to stay consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        return (o instanceof Player && id == ((Player) o).id);
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.fantasyLeagueId);
        dest.writeInt(this.sportId);
        dest.writeInt(this.teamId);
        dest.writeInt(this.positionId);
        dest.writeString(this.name);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.position);
        dest.writeString(this.teamName);
        dest.writeString(this.teamAlias);
        dest.writeString(this.teamCity);
        dest.writeByte((byte) (this.isActive ? 1 : 0));
        dest.writeByte((byte) (this.isInjured ? 1 : 0));
        dest.writeInt(this.ranking);
        dest.writeFloat(this.salary);
        dest.writeFloat(this.fantasyPoints);
        dest.writeFloat(this.averageFantasyPoints);
        dest.writeFloat(this.lastGameFantasyPoints);
        dest.writeInt(this.season);
        dest.writeParcelable(this.tier, flags);
        dest.writeInt(this.vendorId);
        dest.writeInt(this.playerNumber);
        dest.writeString(this.vendorGlobalPersonId);
        dest.writeParcelable(this.stats, flags);
    }

    public static final Creator<Player> CREATOR = new Creator<Player>() {
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        public Player[] newArray(int size) {
            return new Player[size];
        }
    };
}
