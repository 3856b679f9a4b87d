package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.core.util.CoreUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class FantasyLeague implements Parcelable
{
	/**
	 * The numeric single access ID for this Fantasy games settings
	 */
	public int accessId;
	/**
    The account assigned to this Fantasy game.
	 */
	public String accountId;

	/**
	Whether this fantasy league can only be joined with tickets.
	 */
	public boolean canOnlyBeJoinedWithTickets;

	/**
	Current number of players in this league.
	 */
	public int currentNumberPlayers;

	/**
	Current number of entries by the user.
	 */
	public int currentNumberUserEntries;


	/**
	Current season.
	 */
	public int currentSeason;

	/**
	Draft start date.
	 */
	public Date draftStartDate;

	/**
	Draft start date in milliseconds.
	 */
	public double draftStartDateMs;


	/**
	Cost for entering.
	 */
	public float entryFee;


	/**
	Fantasy Draft Style ID.  Defines the draft type.
	 */
	public int fantasyDraftStyleId;

	/**
	Fantasy league betting style ID, see FantasyBettingStyle.
	 */
	public int fantasyLeagueBettingStyleId;

	/**
	Duration ID, see FantasyDuration.  1: single day,
    2: two days, 3: weekly, 4: season long
	 */
	public int fantasyLeagueDurationId;

	/**
	* Unique ID for this Fantasy league.  This is the primary key.
	*/
	public String fantasyLeagueId;


	/**
	Scoring style ID.  Defines the scoring game type.
	 */
	public int fantasyLeagueScoringTypeId;

	/**
	 * Kept as a string, unlike the other numeric IDs, because fromJson reads it with the string
	 * getter.
	 */
	public String fantasyLeagueStartTimeId;

	/**
	Current status, see FantasyLeagueStatus.  1 open, 2 closed,
    3 Drafting, 4 Running, 5 completed, 6 cancelled
	 */
	public int fantasyLeagueStatusId;

	/**
	Is this a prize guaranteed event
	 */
	public boolean guaranteed;


	/**
	IDs of the head-to-head fantasy leagues of the group.
	 */
	public ArrayList<String> h2hFlIds;


	/**
	Current high team score for display.
	 */
	public float highTeamScore;


	/**
	ID of the fantasy team of the first entry.
	 */
	public int firstFantasyTeamId;

	/**
	The user ID of the first entry.
	 */
	public String firstUserId;

	/**
	The user name of the first entry.
	 */
	public String firstUserName;

	public boolean isCustom;

	/**
	Whether this league is private.
	 */
	public boolean isPrivate;

	/**
	Whether this league is a qualifying event.
	 */
	public boolean isQualifier;

	/**
	Whether this league is a satellite.
	 */
	public boolean isSatellite;

	/**
	Whether this league is a test fantasy league.
	 */
	public boolean isTestFantasyLeague;


    /**
    * League ID.
    * */
	public int leagueId;


	/**
	Private league required password
	 */
	public String leaguePassword;

	/**
	Maximum number of entries per user.
	 */
	public int maxNumberEntriesPerUser;


	/**
	Maximum number of players
	 */
	public int maxNumberPlayers;


	/**
	Friendly name display
	 */
	public String name;


	public String originatingId;
	/**
	Currency type
	 */
	public String payoutCurrencyType;

	/**
	* Pick'em variety ID.
	* */
	public int pickEmVarietyId;

	/**
	* Whether this game is pinned to the top of the Fantasy Lobby.
	*/
	public boolean pinnedToTopOfLobby;


	public String redirectToOnJoinLeague;
	/**
	The salary cap assigned to this league.
	 */
	public float salaryCap;

	/**
	Fantasy league scoring start date.
	 */
	public Date scoringStartDate;

	/**
	Fantasy league scoring start date in milliseconds.
	 */
	public double scoringStartDateMs;


	/**
	The total prize/winnings that will be paid out.
	 */
	public float sizeOfPrizePool;


	/**
	Special Point cost to join this fantasy league.
	 */
	public int specialPointsEntryFee;


	/**
	Sports ID
	 */
	public int sportId;


	/**
	Place type, kept with the stored league.
	 */
	public int placeType;


	/**
	Fantasy league date start.
	 */
	public Date startDate;


	public String userIdCreatedFantasyLeague;


	/**
	Special points to be awarded to the winner.
	 */
	public int winSpecialPoints;

	/**
	 * Instantiates a new Fantasy league.
	 */
	public FantasyLeague()
	{
		// Both lists exist from construction, so fromJson and copyFrom can add to them without
		// null checks.
		this.h2hFlIds = new ArrayList<>();
		this.matchupGameIds = new ArrayList<>();
	}

	/**
	* An array of the matchups game ids.
	* */
	public ArrayList<Integer> matchupGameIds;


    /**
     * Takes a json object and turns it into a Fantasy League if it is valid.  
     *
     * @param json the json object to be turned into a fantasy league.
     *
     * @return      Returns the fantasy league, otherwise null.
     */
    public static FantasyLeague fromJson(JSONObject json)
	{
		FantasyLeague league = null;
		// Null or empty JSON gives null rather than a blank league; list builders rely on this to
		// skip bad entries.
		if (json != null && 0 != json.length())
		{
			league = new FantasyLeague();
			league.accessId = json.optInt("accessID", 0);
			league.accountId = json.optString("accountID");
			league.canOnlyBeJoinedWithTickets = json.optBoolean("canOnlyBeJoinedWithTickets", false);
			//current number of players in this league
			league.currentNumberPlayers = json.optInt("currentNumberPlayers", 0);
			//current number of entries by the user
			league.currentNumberUserEntries = json.optInt("currentNumberUserEntries", 0);
			//current season
			league.currentSeason = json.optInt("currentSeason", 0);
			//draft start date
			league.draftStartDate = CoreUtils.parseDate(json.optString("draftStartDate"));
			//draft start date in milliseconds
			league.draftStartDateMs = json.optDouble("draftStartDate_ms", Float.NaN);
			//cost for entering
			league.entryFee = (float) json.optDouble("entryFee", Float.NaN);
			//draft style
			league.fantasyDraftStyleId = json.optInt("fantasyDraftStyleID", 0);
			//Fantasy league betting style.
			league.fantasyLeagueBettingStyleId = json.optInt("fantasyLeagueBettingStyleID", 0);
			//length of the duration.  1: single day, 2: two days, 3: weekly, 4: season long.
			league.fantasyLeagueDurationId = json.optInt("fantasyLeagueDurationID", 0);
			//this is the primary key/ID for this fantasy league.
			league.fantasyLeagueId = json.optString("fantasyLeagueID");
			// Integer IDs default to 0 when absent. 0 matches no betting, draft or duration
			// constant, so their fromID returns null, while FantasyLeagueStatus maps it to
			// UNKNOWN.
			league.fantasyLeagueScoringTypeId = json.optInt("fantasyLeagueScoringTypeID", 0);

			league.fantasyLeagueStartTimeId = json.optString("fantasyLeagueStartTimeID");

			//current status.  1 open, 2 closed, 3 Drafting, 4 Running, 5 completed, 6 cancelled.
			league.fantasyLeagueStatusId = json.optInt("fantasyLeagueStatusID", 0);
			//Is this a prize guaranteed event
			league.guaranteed = json.optBoolean("guaranteed", false);
			//current high team score for display
			league.highTeamScore = (float) json.optDouble("highTeamScore", Float.NaN);
			// These keys name the first of two entries in a head-to-head pairing and are stored as
			// the "first" entry fields.
			league.firstFantasyTeamId = json.optInt("if_1_of_2_FantasyTeamID_of_1", 0);
			league.firstUserId = json.optString("if_1_of_2_UserID_of_1");
			league.firstUserName = json.optString("if_1_of_2_UserName_of_1");
			league.isCustom = json.optBoolean("isCustom", false);
			league.isPrivate = json.optBoolean("isPrivate", false);
			league.isQualifier = json.optBoolean("isQualifier", false);
			league.isSatellite = json.optBoolean("isSatellite", false);
			league.isTestFantasyLeague = json.optBoolean("isTestFantasyLeague", false);
			league.leagueId = json.optInt("leagueID", 0);
			//private league required password.
			league.leaguePassword = json.optString("leaguePassword");
			//maximum number of entries per user.
			league.maxNumberEntriesPerUser = json.optInt("maxNumberEntriesPerUser", 0);
			//maximum number of players
			league.maxNumberPlayers = json.optInt("maxNumberPlayers", 0);
			//friendly name display
			league.name = json.optString("name");
			league.originatingId = json.optString("originatingID");
			//currency type
			league.payoutCurrencyType = json.optString("payoutCurrencyType");
			league.pickEmVarietyId = json.optInt("pickEmVarietyID",0);
			league.pinnedToTopOfLobby = json.optBoolean("pinnedToTopOfLobby", false);
			league.redirectToOnJoinLeague = json.optString("redirectToOnJoinLeague");
			league.salaryCap = (float) json.optDouble("salaryCap", Float.NaN);
			//fantasy league scoring start date.
			league.scoringStartDate = CoreUtils.parseDate(json.optString("scoringStartDate"));
			//fantasy league scoring start date in milliseconds.
			league.scoringStartDateMs = json.optDouble("scoringStartDate_ms", Float.NaN);
			//the total prize/winnings that will be paid out.
			league.sizeOfPrizePool = (float) json.optDouble("sizeOfPrizePool", Float.NaN);
			// the special point cost to join.
			league.specialPointsEntryFee = json.optInt("specialPointsEntryFee",0);
			//sports ID
			league.sportId = json.optInt("sportID",0);
			//fantasy league start date.
			league.startDate = CoreUtils.parseDate(json.optString("startDate"));
			league.userIdCreatedFantasyLeague = json.optString("userIDCreatedFantasyLeague");
			league.winSpecialPoints = json.optInt("winSpecialPoints", 0);

            JSONArray h2hFLdsOfGroup = json.optJSONArray("h2H_FLIDS_Of_Group");
			int nh2hFLdCount = h2hFLdsOfGroup == null ? 0 : h2hFLdsOfGroup.length();
			if (0 != nh2hFLdCount)
			{
				for (int i = 0; i < nh2hFLdCount; i++)
				{
					// A null element is stored as an empty string, so the list never holds null
					// entries.
					league.h2hFlIds.add(h2hFLdsOfGroup.optString(i, ""));
				}
			}
			
			JSONArray matchupGamesIds = json.optJSONArray("matchupGameIDs");
			int nMatchupGamesTotal = matchupGamesIds == null ? 0 : matchupGamesIds.length();
			if (0 != nMatchupGamesTotal)
			{
				for (int j = 0; j < nMatchupGamesTotal; j++)
				{
					league.matchupGameIds.add(matchupGamesIds.optInt(j));
				}
			}
		}

		return league;
	}


	/**
	 * * This function performs a comparison between this and another FantasyLeague
	 * @param o The FantasyLeague object to be compared with this object
	 *
	 * @return true if the primary keys of the two leagues match.  The Fantasy league ID is the primary key for this structure.
	 */
	@Override
	public boolean equals(Object o)
	{
		// Identity is the league ID alone: two leagues with the same ID are equal even if every
		// other field differs. Two null IDs also compare equal.
		return o instanceof FantasyLeague && CoreUtils.equalsNullSafe(this.fantasyLeagueId,(((FantasyLeague) o).fantasyLeagueId));
    }


	/**
	 * @return A hash code value based on the Fantasy league ID.
	 */
	@Override
	public int hashCode()
	{
		// Hashes the same single field that equals compares, keeping the equals/hashCode contract
		// for sets and map keys.
		return CoreUtils.hashCodeSafe(this.fantasyLeagueId);
	}



	/**
	 * Every read must mirror the field order in writeToParcel; adding a field means inserting it
	 * at the same position in both.
	 */
	@SuppressWarnings("unchecked")
	protected FantasyLeague(Parcel in)
	{
		this.accessId = in.readInt();
		this.accountId = in.readString();
		// Booleans travel as one byte, 1 for true and 0 for false, matching the writes.
		this.canOnlyBeJoinedWithTickets = in.readByte() != 0;
		this.currentNumberPlayers = in.readInt();
		this.currentNumberUserEntries = in.readInt();
		this.currentSeason = in.readInt();
		// Dates are parcelled as Serializable so a null date round-trips as null.
		this.draftStartDate = (Date)in.readSerializable();
		this.draftStartDateMs = in.readDouble();
		this.entryFee = in.readFloat();
		this.fantasyDraftStyleId = in.readInt();
		this.fantasyLeagueBettingStyleId = in.readInt();
		this.fantasyLeagueDurationId = in.readInt();
		this.fantasyLeagueId = in.readString();
		this.fantasyLeagueScoringTypeId = in.readInt();
		this.fantasyLeagueStartTimeId = in.readString();
		this.fantasyLeagueStatusId = in.readInt();

		this.guaranteed = in.readByte() != 0;
		this.highTeamScore = in.readFloat();
		this.firstFantasyTeamId = in.readInt();
		this.firstUserId = in.readString();
		this.firstUserName = in.readString();
		this.isCustom = in.readByte() != 0;
		this.isPrivate = in.readByte() != 0;
		this.isQualifier = in.readByte() != 0;
		this.isSatellite = in.readByte() != 0;
		this.isTestFantasyLeague = in.readByte() != 0;
		this.leagueId = in.readInt();
		this.leaguePassword = in.readString();
		this.maxNumberEntriesPerUser = in.readInt();
		this.maxNumberPlayers = in.readInt();
		this.name = in.readString();
		this.originatingId = in.readString();
		this.payoutCurrencyType = in.readString();
		this.pickEmVarietyId = in.readInt();
		this.pinnedToTopOfLobby = in.readByte() != 0;
		this.redirectToOnJoinLeague = in.readString();
		this.salaryCap = in.readFloat();
		this.scoringStartDate = (Date)in.readSerializable();
		this.scoringStartDateMs = in.readDouble();
		this.sizeOfPrizePool = in.readFloat();
		this.specialPointsEntryFee = in.readInt();
		this.sportId = in.readInt();
		this.startDate = (Date)in.readSerializable();
		this.userIdCreatedFantasyLeague = in.readString();
		this.winSpecialPoints = in.readInt();

		// The lists are allocated before readList because readList appends into an existing list.
		this.h2hFlIds = new ArrayList<>();
		in.readList(this.h2hFlIds, String.class.getClassLoader());

		this.matchupGameIds = new ArrayList<Integer>();
		in.readList(this.matchupGameIds, Integer.class.getClassLoader());
	}


	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(this.accessId);
		dest.writeString(this.accountId);
		dest.writeByte((byte)(this.canOnlyBeJoinedWithTickets ? 1 : 0));
		dest.writeInt(this.currentNumberPlayers);
		dest.writeInt(this.currentNumberUserEntries);
		dest.writeInt(this.currentSeason);
		dest.writeSerializable(this.draftStartDate);
		dest.writeDouble(this.draftStartDateMs);
		dest.writeFloat(this.entryFee);
		dest.writeInt(this.fantasyDraftStyleId);
		dest.writeInt(this.fantasyLeagueBettingStyleId);
		dest.writeInt(this.fantasyLeagueDurationId);
		dest.writeString(this.fantasyLeagueId);
		dest.writeInt(this.fantasyLeagueScoringTypeId);
		dest.writeString(this.fantasyLeagueStartTimeId);
		dest.writeInt(this.fantasyLeagueStatusId);
		dest.writeByte((byte)(this.guaranteed ? 1 : 0));
		dest.writeFloat(this.highTeamScore);
		dest.writeInt(this.firstFantasyTeamId);
		dest.writeString(this.firstUserId);
		dest.writeString(this.firstUserName);
		dest.writeByte((byte)(this.isCustom ? 1 : 0));
		dest.writeByte((byte)(this.isPrivate ? 1 : 0));
		dest.writeByte((byte)(this.isQualifier ? 1 : 0));
		dest.writeByte((byte)(this.isSatellite ? 1 : 0));
		dest.writeByte((byte)(this.isTestFantasyLeague ? 1 : 0));
		dest.writeInt(this.leagueId);
		dest.writeString(this.leaguePassword);
		dest.writeInt(this.maxNumberEntriesPerUser);
		dest.writeInt(this.maxNumberPlayers);
		dest.writeString(this.name);
		dest.writeString(this.originatingId);
		dest.writeString(this.payoutCurrencyType);
		dest.writeInt(this.pickEmVarietyId);
		dest.writeByte((byte)(this.pinnedToTopOfLobby ? 1 : 0));
		dest.writeString(this.redirectToOnJoinLeague);
		dest.writeFloat(this.salaryCap);
		dest.writeSerializable(this.scoringStartDate);
		dest.writeDouble(this.scoringStartDateMs);
		dest.writeFloat(this.sizeOfPrizePool);
		dest.writeInt(this.specialPointsEntryFee);
		dest.writeInt(this.sportId);
		dest.writeSerializable(this.startDate);
		dest.writeString(this.userIdCreatedFantasyLeague);
		dest.writeInt(this.winSpecialPoints);
		dest.writeList(this.h2hFlIds);
		dest.writeList(this.matchupGameIds);
	}


	@Override
	public int describeContents()
	{
		return 0;
	}


	public static final Creator<FantasyLeague> CREATOR = new Creator<FantasyLeague>()
	{
		@Override
		public FantasyLeague createFromParcel(Parcel in)
		{
			return new FantasyLeague(in);
		}

		@Override
		public FantasyLeague[] newArray(int size)
		{
			return new FantasyLeague[size];
		}
	};


	/**
	 * Copies field by field into this instance. The lists are cleared and refilled, so references
	 * held by others to this object's lists stay valid, and the two objects never share a list.
	 */
	public final void copyFrom(FantasyLeague other)
	{
		this.accessId = other.accessId;
		this.accountId = other.accountId;
		this.canOnlyBeJoinedWithTickets = other.canOnlyBeJoinedWithTickets;
		this.currentNumberPlayers = other.currentNumberPlayers;
		this.currentNumberUserEntries = other.currentNumberUserEntries;
		this.currentSeason = other.currentSeason;
		// Dates are shared by reference, so mutating one league's Date changes the other's.
		this.draftStartDate = other.draftStartDate;
		this.draftStartDateMs = other.draftStartDateMs;
		this.entryFee = other.entryFee;
		this.fantasyDraftStyleId = other.fantasyDraftStyleId;
		this.fantasyLeagueBettingStyleId = other.fantasyLeagueBettingStyleId;
		this.fantasyLeagueDurationId = other.fantasyLeagueDurationId;
		this.fantasyLeagueId = other.fantasyLeagueId;
		this.fantasyLeagueScoringTypeId = other.fantasyLeagueScoringTypeId;
		this.fantasyLeagueStartTimeId = other.fantasyLeagueStartTimeId;
		this.fantasyLeagueStatusId = other.fantasyLeagueStatusId;
		this.guaranteed = other.guaranteed;
		this.highTeamScore = other.highTeamScore;
		this.firstFantasyTeamId = other.firstFantasyTeamId;
		this.firstUserId = other.firstUserId;
		this.firstUserName = other.firstUserName;
		this.isCustom = other.isCustom;
		this.isPrivate = other.isPrivate;
		this.isQualifier = other.isQualifier;
		this.isSatellite = other.isSatellite;
		this.isTestFantasyLeague = other.isTestFantasyLeague;
		this.leagueId = other.leagueId;
		this.leaguePassword = other.leaguePassword;
		this.maxNumberEntriesPerUser = other.maxNumberEntriesPerUser;
		this.maxNumberPlayers = other.maxNumberPlayers;
		this.name = other.name;
		this.originatingId = other.originatingId;
		this.payoutCurrencyType = other.payoutCurrencyType;
		this.pickEmVarietyId = other.pickEmVarietyId;
		this.pinnedToTopOfLobby = other.pinnedToTopOfLobby;
		this.redirectToOnJoinLeague = other.redirectToOnJoinLeague;
		this.salaryCap = other.salaryCap;
		this.scoringStartDate = other.scoringStartDate;
		this.scoringStartDateMs = other.scoringStartDateMs;
		this.sizeOfPrizePool = other.sizeOfPrizePool;
		this.specialPointsEntryFee = other.specialPointsEntryFee;
		this.sportId = other.sportId;
		this.startDate = other.startDate;
		this.userIdCreatedFantasyLeague = other.userIdCreatedFantasyLeague;
		this.winSpecialPoints = other.winSpecialPoints;
		this.placeType = other.placeType;

		this.h2hFlIds.clear();
		this.h2hFlIds.addAll(other.h2hFlIds);

		this.matchupGameIds.clear();
		this.matchupGameIds.addAll(other.matchupGameIds);
	}
}
