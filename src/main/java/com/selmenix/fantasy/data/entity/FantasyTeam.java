/*
 * Represents one fantasy team entry with its league, money amounts, timing totals, status flags,
 * roster and nested teams. fromJson maps a server object field by field, parsing dates with
 * CoreUtils.parseDate and filling the roster and team id lists from arrays. writeToParcel and the
 * Parcel constructor copy all fields, including the recursive teams list, in one fixed order.
 * equals and hashCode use only fantasyTeamId, so sets and maps key instances by that id.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.core.util.CoreUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class FantasyTeam implements Parcelable {
	public String accountId;
	public int draftStyleId;
	public int durationId;
	public int fantasyDraftStyleId;
	public String gridRowId;
	/**
	 * Kept as a string here, read with optString, although FantasyTeamLite and
	 * FantasyTeamBasicModel hold the league id as an int.
	 */
	public String fantasyLeagueId;
	public int fantasyLineupId;
	public float fantasyPoints;
	public String fantasyTeamHash;
	public int fantasyTeamId;
	public float fee;
	public String feeCurrency;
	public String teamName;
	public String teamNameAbbreviation;
	/**
	 * Ids from the "ftids" array, kept in array order, duplicates included.
	 */
	public ArrayList<Integer> fantasyTeamIds;
	public int gameTimeElapsedTotal;
	public String gameTimeElapsedTotalUnits;
	public int gameTimeRemainingTotal;
	public String gameTimeRemainingTotalUnits;
	public boolean isCompleted;
	public boolean isFinal;
	public boolean isLive;
	public boolean isUpcoming;
	public boolean isValid;
	public Date lastEdited;
	public int leagueId;
	public float moneyWon;
	public String moneyWonCurrency;
	public int numEntries;
	public int numOfIdenticalLineups;
	public int numWinningTeams;
	public int pickEmVarietyId;
	public float prizePool;
	public String prizePoolCurrency;
	public ArrayList<FantasyTeamMate> roster;
	public int rosterSetupIndex;
	public int salaryLeft;
	public Date scoringStartDate;
	public int sportId;
	public Date startTime;
	public float totalMoneyEntered;
	public float totalScore;
	public String totalMoneyEnteredCurrency;
	public float totalWinnings;
	public String totalWinningsCurrency;
	public int ytp;
	/**
	 * Nested teams of the same type; fromJson leaves this list empty, so it is filled only by
	 * callers or by unparcelling.
	 */
	public ArrayList<FantasyTeam> teams;

	/**
	 * Public so callers can build a team by hand; all three lists start empty rather than null.
	 */
	public FantasyTeam() {
		fantasyTeamIds = new ArrayList<>();
		roster = new ArrayList<>();
		teams = new ArrayList<>();
	}

	private FantasyTeam(Parcel in) {
		accountId = in.readString();
		draftStyleId = in.readInt();
		durationId = in.readInt();
		fantasyDraftStyleId = in.readInt();
		gridRowId = in.readString();
		fantasyLeagueId = in.readString();
		fantasyLineupId = in.readInt();
		fantasyPoints = in.readFloat();
		fantasyTeamHash = in.readString();
		fantasyTeamId = in.readInt();
		fee = in.readFloat();
		feeCurrency = in.readString();
		teamName = in.readString();
		teamNameAbbreviation = in.readString();
		// readList fills an existing list, so one is created first; the Integer class loader is
		// enough because the elements are boxed integers.
		fantasyTeamIds = new ArrayList<Integer>();
		in.readList(fantasyTeamIds, Integer.class.getClassLoader());
		gameTimeElapsedTotal = in.readInt();
		gameTimeElapsedTotalUnits = in.readString();
		gameTimeRemainingTotal = in.readInt();
		gameTimeRemainingTotalUnits = in.readString();
		isCompleted = in.readByte() != 0;
		isFinal = in.readByte() != 0;
		isLive = in.readByte() != 0;
		isUpcoming = in.readByte() != 0;
		isValid = in.readByte() != 0;
		lastEdited = (Date) in.readSerializable();
		leagueId = in.readInt();
		moneyWon = in.readFloat();
		moneyWonCurrency = in.readString();
		numEntries = in.readInt();
		numOfIdenticalLineups = in.readInt();
		numWinningTeams = in.readInt();
		pickEmVarietyId = in.readInt();
		prizePool = in.readFloat();
		prizePoolCurrency = in.readString();
		roster = in.createTypedArrayList(FantasyTeamMate.CREATOR);
		rosterSetupIndex = in.readInt();
		salaryLeft = in.readInt();
		scoringStartDate = (Date) in.readSerializable();
		sportId = in.readInt();
		startTime = (Date) in.readSerializable();
		totalMoneyEntered = in.readFloat();
		totalScore = in.readFloat();
		totalMoneyEnteredCurrency = in.readString();
		totalWinnings = in.readFloat();
		totalWinningsCurrency = in.readString();
		ytp = in.readInt();
		// Uses this class's own CREATOR, so each nested team recursively restores its own teams
		// list, to whatever depth was written.
		teams = in.createTypedArrayList(CREATOR);
	}

	public static final Creator<FantasyTeam> CREATOR = new Creator<FantasyTeam>() {
		@Override
		public FantasyTeam createFromParcel(Parcel in) {
			return new FantasyTeam(in);
		}

		@Override
		public FantasyTeam[] newArray(int size) {
			return new FantasyTeam[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(accountId);
		dest.writeInt(draftStyleId);
		dest.writeInt(durationId);
		dest.writeInt(fantasyDraftStyleId);
		dest.writeString(gridRowId);
		dest.writeString(fantasyLeagueId);
		dest.writeInt(fantasyLineupId);
		dest.writeFloat(fantasyPoints);
		dest.writeString(fantasyTeamHash);
		dest.writeInt(fantasyTeamId);
		dest.writeFloat(fee);
		dest.writeString(feeCurrency);
		dest.writeString(teamName);
		dest.writeString(teamNameAbbreviation);
		// writeList tags each element with its type, which readList in the Parcel constructor
		// relies on to rebuild the Integers.
		dest.writeList(fantasyTeamIds);
		dest.writeInt(gameTimeElapsedTotal);
		dest.writeString(gameTimeElapsedTotalUnits);
		dest.writeInt(gameTimeRemainingTotal);
		dest.writeString(gameTimeRemainingTotalUnits);
		dest.writeByte((byte) (isCompleted ? 1 : 0));
		dest.writeByte((byte) (isFinal ? 1 : 0));
		dest.writeByte((byte) (isLive ? 1 : 0));
		dest.writeByte((byte) (isUpcoming ? 1 : 0));
		dest.writeByte((byte) (isValid ? 1 : 0));
		dest.writeSerializable(lastEdited);
		dest.writeInt(leagueId);
		dest.writeFloat(moneyWon);
		dest.writeString(moneyWonCurrency);
		dest.writeInt(numEntries);
		dest.writeInt(numOfIdenticalLineups);
		dest.writeInt(numWinningTeams);
		dest.writeInt(pickEmVarietyId);
		dest.writeFloat(prizePool);
		dest.writeString(prizePoolCurrency);
		dest.writeTypedList(roster);
		dest.writeInt(rosterSetupIndex);
		dest.writeInt(salaryLeft);
		dest.writeSerializable(scoringStartDate);
		dest.writeInt(sportId);
		dest.writeSerializable(startTime);
		dest.writeFloat(totalMoneyEntered);
		dest.writeFloat(totalScore);
		dest.writeString(totalMoneyEnteredCurrency);
		dest.writeFloat(totalWinnings);
		dest.writeString(totalWinningsCurrency);
		dest.writeInt(ytp);
		dest.writeTypedList(teams);
	}

	@Override
	public boolean equals(Object object) {
		// Two teams are equal whenever their fantasyTeamId matches, regardless of every other
		// field; for example, two hand-built teams whose ids were never set both have id 0 and
		// compare equal.
		if (object instanceof FantasyTeam) {
			FantasyTeam ft = (FantasyTeam) object;
			return ft.fantasyTeamId == fantasyTeamId;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Returns the id itself, so equal teams always share a hash and the equals contract holds.
		return fantasyTeamId;
	}

	public static FantasyTeam fromJson(JSONObject json) {
		// Unlike the other models, an empty object is not rejected: it yields a team with default
		// values rather than null.
		if (json == null) {
			return null;
		}
		FantasyTeam team = new FantasyTeam();
		team.accountId = json.optString("accountID");
		team.draftStyleId = json.optInt("draftStyleID", 0);
		team.durationId = json.optInt("durationID", 0);
		team.fantasyDraftStyleId = json.optInt("fantasyDraftStyleID", 0);
		team.gridRowId = json.optString("fantasyLeagueGridRowID");
		team.fantasyLeagueId = json.optString("fantasyLeagueID");
		team.fantasyLineupId = json.optInt("fantasyLineupID", 0);
		// optDouble returns a double, which is narrowed to float; a missing fantasyPoints becomes
		// 0.
		team.fantasyPoints = (float) json.optDouble("fantasyPoints", 0f);
		team.fantasyTeamHash = json.optString("fantasyTeamHash");
		team.fantasyTeamId = json.optInt("fantasyTeamID", 0);
		// Money amounts default to NaN instead of 0 when absent, so a missing fee is told apart
		// from a free entry; callers must test with Float.isNaN, since NaN never compares equal,
		// not even to itself.
		team.fee = (float) json.optDouble("fee", Float.NaN);
		team.feeCurrency = json.optString("feeCurrency");
		team.teamName = json.optString("fTeamName");
		team.teamNameAbbreviation = json.optString("fTeamNameAbb");
		team.gameTimeElapsedTotal = json.optInt("gameTimeElapsedTotal", 0);
		team.gameTimeElapsedTotalUnits = json.optString("gameTimeElapsedTotal_Units");
		team.gameTimeRemainingTotal = json.optInt("gameTimeRemainingTotal", 0);
		team.gameTimeRemainingTotalUnits = json.optString("gameTimeRemainingTotal_Units");
		team.isCompleted = json.optBoolean("isCompleted", false);
		team.isFinal = json.optBoolean("isFinal", false);
		team.isLive = json.optBoolean("isLive", false);
		team.isUpcoming = json.optBoolean("isUpcoming", false);
		team.isValid = json.optBoolean("isValid", false);
		// Dates arrive as strings and are converted by CoreUtils.parseDate, the same call used for
		// scoringStartDate and startTime.
		team.lastEdited = CoreUtils.parseDate(json.optString("lastEdited"));
		team.leagueId = json.optInt("leagueID", 0);
		team.moneyWon = (float) json.optDouble("moneyWon", Float.NaN);
		team.moneyWonCurrency = json.optString("moneyWonCurrency");
		team.numEntries = json.optInt("numEntries", 0);
		team.numOfIdenticalLineups = json.optInt("numOfIdenticalLineups", 0);
		team.numWinningTeams = json.optInt("numWinningTeams", 0);
		team.pickEmVarietyId = json.optInt("pickEmVarietyID", 0);
		team.prizePool = (float) json.optDouble("prizePool", Float.NaN);
		team.prizePoolCurrency = json.optString("prizePoolCurrency");
		team.rosterSetupIndex = json.optInt("rosterSetupIndex", 0);
		team.salaryLeft = json.optInt("salaryLeft", 0);
		team.scoringStartDate = CoreUtils.parseDate(json.optString("scoringStartDate"));
		team.sportId = json.optInt("sportID", 0);
		team.startTime = CoreUtils.parseDate(json.optString("startTime"));
		team.totalMoneyEntered = (float) json.optDouble("totalMoneyEntered", Float.NaN);
		team.totalMoneyEnteredCurrency = json.optString("totalMoneyEnteredCurrency");
		team.totalWinnings = (float) json.optDouble("totalWinnings", Float.NaN);
		team.totalWinningsCurrency = json.optString("totalWinningsCurrency");
		team.ytp = json.optInt("ytp", 0);
		JSONArray ftids = json.optJSONArray("ftids");
		if (ftids != null) {
			// The length is read once into l; optInt gives 0 for an entry that is not a number, so
			// a bad entry still adds a 0 id.
			for (int i = 0, l = ftids.length(); i < l; i++) {
				team.fantasyTeamIds.add(ftids.optInt(i));
			}
		}
		JSONArray players = json.optJSONArray("roster");
		if (players != null) {
			for (int i = 0, l = players.length(); i < l; i++) {
				// Each roster entry goes to FantasyTeamMate.fromJson with no null check, so
				// whatever it returns, including for a non-object entry, is stored in the list.
				team.roster.add(FantasyTeamMate.fromJson(players.optJSONObject(i)));
			}
		}
		return team;
	}
}
