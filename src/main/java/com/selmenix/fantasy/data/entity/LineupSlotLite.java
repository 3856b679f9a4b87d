/*
 * Holds one lineup slot's player data. fromJson builds it from a JSON object, and it moves between
 * Android components as a Parcelable. fromJson reads each field with an opt call, so a missing key
 * falls back to 0, false or an empty string. It hands the tier and statistics entries to
 * Tier.fromJson and PlayerStats.parse. The parcel constructor and writeToParcel must move the same
 * fields in the same order, because a Parcel carries no field names.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

public class LineupSlotLite implements Parcelable {

    public int fantasyTeamId;
    public String fantasyTeamRosterId;
    public String firstName;
    public boolean isTeam;
    public String lastName;
    public String middleName;
    public int personId;
    public boolean isStarter;
    public boolean playerGameHasStarted;
    public String playerPosition;
    public int playerPositionId;
    public String playerTeamAlias;
    public String playerTeamCity;
    public int playerTeamId;
    public String playerTeamName;
    public String position;
    public int positionId;
    public float points;
    public float salary;
    public int teamId;
    public Tier tier;
    public int vendorId;
    public String vendorGlobalPid;
    public PlayerStats statistics;

    /**
     * Returns null for a null or empty object; otherwise every key is optional. Salary defaults to
     * NaN rather than 0 when it is absent or not numeric, which keeps a missing salary distinct
     * from a zero one. Points default to 0. Both are read as doubles and narrowed to float.
     */
    public static LineupSlotLite fromJson (JSONObject json) {
        if (json == null || json.length() == 0) return null;
        LineupSlotLite o = new LineupSlotLite();
        o.fantasyTeamId = json.optInt("fantasyTeamID", 0);
        o.fantasyTeamRosterId = json.optString("fantasyTeamRosterID");
        o.firstName = json.optString("firstName");
        o.isTeam = json.optBoolean("isTeam", false);
        o.lastName = json.optString("lastName");
        o.middleName = json.optString("middleName");
        o.personId = json.optInt("personID", 0);
        o.playerGameHasStarted = json.optBoolean("playerGameHasStarted", false);
        o.playerPosition = json.optString("playerPosition");
        o.playerPositionId = json.optInt("playerPositionID", 0);
        o.playerTeamAlias = json.optString("playerTeamAlias");
        o.playerTeamCity = json.optString("playerTeamCity");
        o.playerTeamId = json.optInt("playerTeamID", 0);
        o.playerTeamName = json.optString("playerTeamName");
        o.position = json.optString("position");
        o.positionId = json.optInt("positionID", 0);
        o.points = (float) json.optDouble("pts", 0f);
        o.salary = (float) json.optDouble("salary", Float.NaN);
        o.teamId = json.optInt("teamID", 0);
        o.tier = Tier.fromJson(json, "tier");
        o.vendorGlobalPid = json.optString("vendorGlobalPID");
        o.statistics = PlayerStats.parse(json.optJSONObject("statistics"));

        // Turn the vendor ID into a path: colons become slashes, no leading slash
        if (!TextUtils.isEmpty(o.vendorGlobalPid)) {
            // Example: ':x:7' becomes '/x/7' and then 'x/7'. The emptiness check above keeps
            // charAt(0) from throwing, since optString yields an empty string, not null, for a
            // missing key.
            o.vendorGlobalPid = o.vendorGlobalPid.replace(':', '/');
            if (o.vendorGlobalPid.charAt(0) == '/') o.vendorGlobalPid = o.vendorGlobalPid.substring(1);
        }

        return o;
    }

    /**
     * Leaves every field at its Java default; fromJson starts from this and then fills the fields.
     */
    public LineupSlotLite () {
        // Nothing to do here
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only would shift every value after it. Booleans travel as one byte, and
     * any nonzero byte means true.
     */
    private LineupSlotLite (Parcel in) {
        this.fantasyTeamId = in.readInt();
        this.fantasyTeamRosterId = in.readString();
        this.firstName = in.readString();
        this.isTeam = in.readByte() != 0;
        this.lastName = in.readString();
        this.middleName = in.readString();
        this.personId = in.readInt();
        this.isStarter = in.readByte() != 0;
        this.playerGameHasStarted = in.readByte() != 0;
        this.playerPosition = in.readString();
        this.playerPositionId = in.readInt();
        this.playerTeamAlias = in.readString();
        this.playerTeamCity = in.readString();
        this.playerTeamId = in.readInt();
        this.playerTeamName = in.readString();
        this.position = in.readString();
        this.positionId = in.readInt();
        this.points = in.readFloat();
        this.salary = in.readFloat();
        this.teamId = in.readInt();
        // A nested parcelable may be null here; writeParcelable records a null marker for it, and
        // readParcelable returns null.
        this.tier = in.readParcelable(Tier.class.getClassLoader());
        this.vendorId = in.readInt();
        this.vendorGlobalPid = in.readString();
        this.statistics = in.readParcelable(PlayerStatistics.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fantasyTeamId);
        dest.writeString(this.fantasyTeamRosterId);
        dest.writeString(this.firstName);
        dest.writeByte((byte) (this.isTeam ? 1 : 0));
        dest.writeString(this.lastName);
        dest.writeString(this.middleName);
        dest.writeInt(this.personId);
        dest.writeByte((byte) (this.isStarter ? 1 : 0));
        dest.writeByte((byte) (this.playerGameHasStarted ? 1 : 0));
        dest.writeString(this.playerPosition);
        dest.writeInt(this.playerPositionId);
        dest.writeString(this.playerTeamAlias);
        dest.writeString(this.playerTeamCity);
        dest.writeInt(this.playerTeamId);
        dest.writeString(this.playerTeamName);
        dest.writeString(this.position);
        dest.writeInt(this.positionId);
        dest.writeFloat(this.points);
        dest.writeFloat(this.salary);
        dest.writeInt(this.teamId);
        dest.writeParcelable(this.tier, flags);
        dest.writeInt(this.vendorId);
        dest.writeString(this.vendorGlobalPid);
        dest.writeParcelable(this.statistics, flags);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<LineupSlotLite> CREATOR = new Creator<LineupSlotLite>() {
        public LineupSlotLite createFromParcel(Parcel in) {
            return new LineupSlotLite(in);
        }

        public LineupSlotLite[] newArray(int size) {
            return new LineupSlotLite[size];
        }
    };
}
