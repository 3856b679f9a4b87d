/*
 * Describes one scheduled game between a home and an away team, with names, aliases, ids, league,
 * start date and preview link. fromJson parses it from JSON, and it can be passed as a Parcelable
 * or Serializable. Team names are word-capitalized while parsing. The start time is kept both as a
 * parsed Date and as the server's own string.
 */
package com.selmenix.fantasy.data.entity;

import org.json.JSONObject;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.core.util.CoreUtils;

import java.io.Serializable;
import java.util.Date;

public class GameMatchup implements Parcelable, Serializable
{
    public String awayAlias;
    public String awayName;
    public int awayTeamId;
    public int gameId;
    public String gamePreviewUri;
    public String homeAlias;
    public String homeName;
    public int homeTeamId;
    public int leagueId;
    public boolean scoringStarted;
    public Date startDate;
    public String startDateString;
    public int vendorId;

    public static GameMatchup fromJson (JSONObject json)
    {
        // Null or empty input returns null.
        if (json == null || json.length () == 0) {
            return null;
        }

        GameMatchup matchup = new GameMatchup ();

        matchup.awayAlias = json.optString("awayAlias");
        // Names pass through CoreUtils.capitalizeWords, so stored names can differ in case from
        // the JSON, while aliases are stored as sent.
        matchup.awayName = CoreUtils.capitalizeWords (json.optString("awayName"));
        matchup.awayTeamId = json.optInt("awayTeamID", 0);
        matchup.gameId = json.optInt("gameID", 0);
        matchup.gamePreviewUri = json.optString("gamePreviewUri");
        matchup.homeAlias = json.optString("homeAlias");
        matchup.homeName = CoreUtils.capitalizeWords (json.optString("homeName"));
        matchup.homeTeamId = json.optInt("homeTeamID", 0);
        matchup.leagueId = json.optInt("leagueID", 0);
        matchup.scoringStarted = json.optBoolean("scoringStarted", false);
        // startDate comes from CoreUtils.parseDate on one key, while startDateString keeps the
        // text of a separate key unchanged.
        matchup.startDate = CoreUtils.parseDate (json.optString("startDate"));
        matchup.startDateString = json.optString("startDateString");
        matchup.vendorId = json.optInt("vendorID", 0);

        return matchup;
    }

    /**
     * Public no-argument constructor; fromJson fills the fields after creating the instance.
     */
    public GameMatchup () { }

    @Override
    public int describeContents ()
    {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor; scoringStarted is written as a 1 or 0
     * byte and startDate as a Serializable.
     */
    @Override
    public void writeToParcel (Parcel dest, int flags)
    {
        dest.writeString (awayAlias);
        dest.writeString (awayName);
        dest.writeInt (awayTeamId);
        dest.writeInt (gameId);
        dest.writeString (gamePreviewUri);
        dest.writeString (homeAlias);
        dest.writeString (homeName);
        dest.writeInt (homeTeamId);
        dest.writeInt (leagueId);
        dest.writeByte ((byte) (scoringStarted ? 1 : 0));
        dest.writeSerializable (startDate);
        dest.writeString (startDateString);
        dest.writeInt (vendorId);
    }

    private GameMatchup (Parcel in)
    {
        awayAlias = in.readString ();
        awayName = in.readString ();
        awayTeamId = in.readInt ();
        gameId = in.readInt ();
        gamePreviewUri = in.readString ();
        homeAlias = in.readString ();
        homeName = in.readString ();
        homeTeamId = in.readInt ();
        leagueId = in.readInt ();
        scoringStarted = in.readByte () != 0;
        startDate = (Date) in.readSerializable ();
        startDateString = in.readString ();
        vendorId = in.readInt ();
    }

    public static final Parcelable.Creator<GameMatchup> CREATOR = new Parcelable.Creator<GameMatchup> ()
    {
        @Override
        public GameMatchup createFromParcel (Parcel in)
        {
            return new GameMatchup (in);
        }

        @Override
        public GameMatchup[] newArray (int size)
        {
            return new GameMatchup[size];
        }
    };

    private static final long serialVersionUID = 8768993740714074103L;
}
