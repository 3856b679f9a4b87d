package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.core.util.CoreUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * A scheduled game between home and away teams.
 */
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

    public static GameMatchup fromJson (org.a.a.d json)
    {
        // Returns null for a null or empty object.
        if (json == null || json.b.size () == 0) {
            return null;
        }

        GameMatchup matchup = new GameMatchup ();

        matchup.awayAlias = json.g ("awayAlias");
        // Team names are capitalized on parse; the alias fields are kept as sent.
        matchup.awayName = CoreUtils.capitalizeWords (json.g ("awayName"));
        matchup.awayTeamId = json.b ("awayTeamID", 0);
        matchup.gameId = json.b ("gameID", 0);
        matchup.gamePreviewUri = json.g ("gamePreviewUri");
        matchup.homeAlias = json.g ("homeAlias");
        matchup.homeName = CoreUtils.capitalizeWords (json.g ("homeName"));
        matchup.homeTeamId = json.b ("homeTeamID", 0);
        matchup.leagueId = json.b ("leagueID", 0);
        matchup.scoringStarted = json.b ("scoringStarted", false);
        // startDate is parsed while startDateString keeps the raw display text; the two are not
        // checked against each other.
        matchup.startDate = CoreUtils.parseDate (json.g ("startDate"));
        matchup.startDateString = json.g ("startDateString");
        matchup.vendorId = json.b ("vendorID", 0);

        return matchup;
    }

    public GameMatchup () { }

    @Override
    public int describeContents ()
    {
        return 0;
    }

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
        // Dates travel as Serializable, so a null date stays null after the round trip.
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
        // The byte written for scoringStarted is read as != 0, so any nonzero byte counts as true.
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

    /**
     * Changing this breaks Java deserialization of stored instances.
     */
    private static final long serialVersionUID = 8768993740714074103L;
}
