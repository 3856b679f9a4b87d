package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class FantasyLeagueParticipant implements Parcelable
{
	/**
	 * fantasyTeam and prizeDisplay are not filled by fromJson; only parcelling carries them, and
	 * null is allowed.
	 */
	public FantasyTeamLite fantasyTeam;

	/**
	Any fantasy team id for the participant.
	 */
	public int anyFantasyTeamId;

	/**
	Whether the participant's entry is valid.
	 */
	public boolean isValid;

	/**
	Name of participant.
	 */
	public String name;


	/**
	Number of entries in this tournament.
	 */
	public int numEntries;


	/**
	Latest ranking for the participant.
	 */
	public int rank;

	/**
	Latest total scoring for the participant.
	 */
	public double score;

	/**
	User ID for the participant
	 */
	public String userId;


	/**
	Prize display object containing information related to the prize that was awarded to this participant
	 */
	public PrizeDisplay prizeDisplay;


	/**
	 * Instantiates a new Fantasy league participant.
	 */
	public FantasyLeagueParticipant()
	{

	}


	/**
	 * Takes a json object and turns it into a FantasyLeagueParticipant (Brief) if it is valid.
	 *
	 * @param json the json object to be turned into a fantasy league participant.
	 *
	 * @return      Returns the fantasy league participant otherwise null.
	 */
    public static FantasyLeagueParticipant fromJson(JSONObject json)
    {
		FantasyLeagueParticipant participant = null;
        // Returns null for null or empty JSON so that list parsers can drop the entry.
        if (json != null && 0 != json.length())
        {
			participant = new FantasyLeagueParticipant();
			// Integer fields default to 0 and booleans to false when their key is absent.
			participant.anyFantasyTeamId = json.optInt("anyFantasyTeamIDOfParticipant", 0);
			participant.isValid = json.optBoolean("isValid", false);
			participant.name = json.optString("name");
			participant.numEntries = json.optInt("numEntries", 0);
			participant.rank = json.optInt("rank", 0);
			participant.score = json.optDouble("score");
			participant.userId = json.optString("userID");
        }

		return participant;
    }


	/**
	 * Field order must match writeToParcel, including the two nested parcelables read last.
	 */
	private FantasyLeagueParticipant(Parcel in)
	{
		this.anyFantasyTeamId = in.readInt();
		this.isValid = in.readByte() != 0;
		this.name = in.readString();
		this.numEntries = in.readInt();
		this.rank = in.readInt();
		this.score = in.readDouble();
		this.userId = in.readString();
		this.fantasyTeam = in.readParcelable(FantasyTeamLite.class.getClassLoader());
		this.prizeDisplay = in.readParcelable(PrizeDisplay.class.getClassLoader());
	}


	@Override
	public int describeContents()
	{
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(this.anyFantasyTeamId);
		dest.writeByte((byte)(this.isValid ? 1 : 0));
		dest.writeString(this.name);
		dest.writeInt(this.numEntries);
		dest.writeInt(this.rank);
		dest.writeDouble(this.score);
		dest.writeString(this.userId);
		// Parcelables are written after the plain fields; the constructor reads them in the same
		// order, with a null slot allowed.
		dest.writeParcelable(this.fantasyTeam, flags);
		dest.writeParcelable(this.prizeDisplay, flags);
	}


	public static final Creator<FantasyLeagueParticipant> CREATOR = new Creator<FantasyLeagueParticipant>()
	{
		@Override
		public FantasyLeagueParticipant createFromParcel(Parcel in)
		{
			return new FantasyLeagueParticipant(in);
		}


		@Override
		public FantasyLeagueParticipant[] newArray(int size)
		{
			return new FantasyLeagueParticipant[size];
		}
	};
}
