/*
 * Holds one rostered player's details, including name, tier, game clock and status, salary, roster
 * position, home and away teams and statistics. fromJson builds it from a JSON object, and it can
 * be copied between components as a Parcelable or through Java serialization. fromJson reads each
 * key with a fallback, then derives a display name and normalizes the vendor id. writeToParcel and
 * the Parcel constructor share one field order, which differs from the declaration order for
 * isActive and rosterSlot.
 */
package com.selmenix.fantasy.data.entity;

import org.json.JSONObject;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmenix.core.util.CoreUtils;

import java.io.Serializable;
import java.util.Date;

public class FantasyTeamMate implements Parcelable, Serializable
{
    /**
     * Each key is read with an opt getter, so a missing key gives an empty string, 0 or false
     * instead of an exception; json itself is dereferenced at once and must not be null.
     */
    public static FantasyTeamMate fromJson (JSONObject json)
    {
        FantasyTeamMate player = new FantasyTeamMate ();

        player.firstName = json.optString("firstName");
        player.lastName = json.optString("lastName");
        player.playerAlias = json.optString("playerAlias");
        player.tier = Tier.fromJson (json, "tier");

        player.curPoints = (float) json.optDouble ("curPoints", 0f);
        player.gameStatus = json.optString("gameStatus");

        player.gameTimeRemaining = json.optInt("gameTimeRemaining", 0);
        player.gameTimeRemainingUnits = json.optString("gameTimeRemaining_Units");
        player.gameElapsedTime = json.optInt("gameElapsedTime", 0);
        player.gameElapsedTimeUnits = json.optString("gameElapsedTime_Units");

        player.gameId = json.optInt("gameID", 0);
        player.gameStartDate = CoreUtils.parseDate (json.optString("gameStartDate"));
        player.gameStarted = json.optBoolean("gameStarted", false);
        player.gameFinal = json.optBoolean("gameFinal", false);
        player.sflGameStatus = json.optString("sflGameStatus");

        // Salary falls back to NaN rather than 0, so a missing salary can be told apart from a
        // zero one; test it with Float.isNaN, since NaN never equals itself.
        player.salary = (float) json.optDouble ("salary", Float.NaN);
        player.myId = json.optInt("myID", 0);
        player.posId = json.optInt("posID", 0);
        player.lastEdited = CoreUtils.parseDate (json.optString("lastEdited"));

        player.fantasyTeamId = json.optInt("ftid", 0);
        player.averagePoints = (float) json.optDouble ("averagePoints", 0f);
        player.name = json.optString("name");

        player.fantasyTeamRosterId = json.optInt("ftrid", 0);
        player.position = json.optString("position");
        player.fillingPosition = json.optString("fillingPos");
        player.isBench = json.optBoolean("isBench", false);

        player.homeTeamAlias = json.optString("homeTeamAlias");
        player.homeTeamId = json.optInt("homeTeamID", 0);
        player.awayTeamAlias = json.optString("awayTeamAlias");
        player.awayTeamId = json.optInt("awayTeamID", 0);
        player.teamAlias = json.optString("teamAlias");

        player.personId = json.optInt("personID", 0);
        player.teamId = json.optInt("teamID", 0);

        player.vendorGlobalPid = json.optString("vendorGlobalPID");

        player.playerStats = PlayerStats.parse (json.optJSONObject("statistics"));

        // When the server sends no name, one is built from the first and last name; trim removes
        // the stray space when either part is empty, e.g. first "" and last "Smith" gives "Smith".
        if (CoreUtils.isEmpty (player.name)) {
            player.name = String.format ("%s %s", player.firstName, player.lastName).trim ();
        }

        // Every ':' becomes '/' and one leading '/' is dropped, e.g. ":nfl:123" becomes "nfl/123";
        // the emptiness check keeps charAt(0) from throwing on an empty id.
        if (!TextUtils.isEmpty (player.vendorGlobalPid)) {
            player.vendorGlobalPid = player.vendorGlobalPid.replace (':', '/');
            if (player.vendorGlobalPid.charAt (0) == '/') {
                player.vendorGlobalPid = player.vendorGlobalPid.substring (1);
            }
        }

        return player;
    }

    public String firstName;
    public String lastName;
    public String playerAlias;
    public Tier tier;

    public float curPoints;
    public String gameStatus;

    public int gameTimeRemaining;
    public String gameTimeRemainingUnits;
    public int gameElapsedTime;
    public String gameElapsedTimeUnits;

    public int gameId;
    public Date gameStartDate;
    public boolean gameStarted;
    public boolean gameFinal;
    public String sflGameStatus;

    public float salary;
    public int myId;
    public int posId;
    public Date lastEdited;

    public int fantasyTeamId;
    public float averagePoints;
    public String name;

    public int fantasyTeamRosterId;
    /**
     * fromJson does not read isActive or rosterSlot, so they stay false and 0 unless assigned
     * afterwards, yet both are still written to and read from the Parcel.
     */
    public boolean isActive;
    public String position;
    public int rosterSlot;
    public String fillingPosition;
    public boolean isBench;

    public String homeTeamAlias;
    public int homeTeamId;
    public String awayTeamAlias;
    public int awayTeamId;
    public String teamAlias;

    public int personId;
    public int teamId;

    public String vendorGlobalPid;

    public PlayerStats playerStats;

    /**
     * Public no-argument constructor leaves every field at its Java default; fromJson calls it
     * before filling the fields.
     */
    public FantasyTeamMate () { }

    @Override
    public int describeContents ()
    {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back identically; each
     * boolean travels as one byte (1 or 0), dates go as Serializable values and nested objects as
     * Parcelables.
     */
    @Override
    public void writeToParcel (Parcel dest, int flags)
    {
        dest.writeString (firstName);
        dest.writeString (lastName);
        dest.writeString (playerAlias);
        dest.writeParcelable (tier, flags);

        dest.writeFloat (curPoints);
        dest.writeString (gameStatus);

        dest.writeInt (gameTimeRemaining);
        dest.writeString (gameTimeRemainingUnits);
        dest.writeInt (gameElapsedTime);
        dest.writeString (gameElapsedTimeUnits);

        dest.writeInt (gameId);
        dest.writeSerializable (gameStartDate);
        dest.writeByte ((byte) (gameStarted ? 1 : 0));
        dest.writeByte ((byte) (gameFinal ? 1 : 0));
        dest.writeString (sflGameStatus);

        dest.writeFloat (salary);
        dest.writeInt (myId);
        dest.writeInt (posId);
        dest.writeSerializable (lastEdited);

        // isActive sits here, between lastEdited and fantasyTeamId, rather than among the roster
        // fields; the reader mirrors this position.
        dest.writeByte ((byte) (isActive ? 1 : 0));
        dest.writeInt (fantasyTeamId);
        dest.writeFloat (averagePoints);
        dest.writeString (name);

        dest.writeInt (fantasyTeamRosterId);
        dest.writeString (position);
        dest.writeString (fillingPosition);
        dest.writeByte ((byte) (isBench ? 1 : 0));

        dest.writeString (homeTeamAlias);
        dest.writeInt (homeTeamId);

        dest.writeString (awayTeamAlias);
        dest.writeInt (awayTeamId);

        dest.writeString (teamAlias);
        // rosterSlot likewise follows teamAlias in the stream.
        dest.writeInt (rosterSlot);

        dest.writeInt (personId);
        dest.writeInt (teamId);

        dest.writeString (vendorGlobalPid);

        dest.writeParcelable (playerStats, flags);
    }

    /**
     * Reads in the writer's order; adding or moving a field means changing both methods together,
     * or every later value comes from the wrong bytes.
     */
    private FantasyTeamMate (Parcel in)
    {
        firstName = in.readString ();
        lastName = in.readString ();
        playerAlias = in.readString ();
        tier = in.readParcelable (Tier.class.getClassLoader ());

        curPoints = in.readFloat ();
        gameStatus = in.readString ();

        gameTimeRemaining = in.readInt ();
        gameTimeRemainingUnits = in.readString ();
        gameElapsedTime = in.readInt ();
        gameElapsedTimeUnits = in.readString ();

        gameId = in.readInt ();
        gameStartDate = (Date) in.readSerializable ();
        // Any non-zero byte reads as true.
        gameStarted = in.readByte () != 0;
        gameFinal = in.readByte () != 0;
        sflGameStatus = in.readString ();

        salary = in.readFloat ();
        myId = in.readInt ();
        posId = in.readInt ();
        lastEdited = (Date) in.readSerializable ();

        isActive = in.readByte () != 0;
        fantasyTeamId = in.readInt ();
        averagePoints = in.readFloat ();
        name = in.readString ();

        fantasyTeamRosterId = in.readInt ();
        position = in.readString ();
        fillingPosition = in.readString ();
        isBench = in.readByte () != 0;

        homeTeamAlias = in.readString ();
        homeTeamId = in.readInt ();

        awayTeamAlias = in.readString ();
        awayTeamId = in.readInt ();

        teamAlias = in.readString ();
        rosterSlot = in.readInt ();

        personId = in.readInt ();
        teamId = in.readInt ();

        vendorGlobalPid = in.readString ();

        playerStats = in.readParcelable (PlayerStatistics.class.getClassLoader ());
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel and to allocate
     * typed arrays of them.
     */
    public static final Parcelable.Creator<FantasyTeamMate> CREATOR = new Parcelable.Creator<FantasyTeamMate> ()
    {
        @Override
        public FantasyTeamMate createFromParcel (Parcel in)
        {
            return new FantasyTeamMate (in);
        }

        @Override
        public FantasyTeamMate[] newArray (int size)
        {
            return new FantasyTeamMate[size];
        }
    };

    private static final long serialVersionUID = 215385125565814783L;
}
