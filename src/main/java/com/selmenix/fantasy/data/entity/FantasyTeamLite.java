package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.a.a.b;
import org.a.a.d;

/**
 * Leaderboard-style team view. Parcel read and write order must match, including the nested
 * ticket.
 */
public class FantasyTeamLite implements Parcelable {
	public String accountId;
	public int fantasyLeagueId;
	public int fantasyTeamId;
	public boolean isValid;
	public int leagueId;
	public int sportId;
	public ArrayList<LineupSlotLite> lineupSlots;
	public String name;
	public int numberOfFantasyLeaguesAmongSimilarFantasyTeams;
	public int numberOfSimilarFantasyTeams;
	public int ranking;
	public ArrayList<FantasyTeamBasicModel> similarFantasyTeams;
	public String teamPhotoUrl;
	public AccountTicket ticketUsedToEnter;
	public float totalScore;
	public String userName;
	public int ytp;

	private FantasyTeamLite() {
		lineupSlots = new ArrayList<>();
		similarFantasyTeams = new ArrayList<>();
	}

	private FantasyTeamLite(Parcel in) {
		accountId = in.readString();
		fantasyLeagueId = in.readInt();
		fantasyTeamId = in.readInt();
		isValid = in.readByte() != 0;
		leagueId = in.readInt();
		sportId = in.readInt();
		lineupSlots = in.createTypedArrayList(LineupSlotLite.CREATOR);
		name = in.readString();
		numberOfFantasyLeaguesAmongSimilarFantasyTeams = in.readInt();
		numberOfSimilarFantasyTeams = in.readInt();
		ranking = in.readInt();
		similarFantasyTeams = in.createTypedArrayList(FantasyTeamBasicModel.CREATOR);
		teamPhotoUrl = in.readString();
		// Needs AccountTicket's class loader to rebuild the nested Parcelable; a null ticket is
		// written and read back as null.
		ticketUsedToEnter = in.readParcelable(AccountTicket.class.getClassLoader());
		totalScore = in.readFloat();
		userName = in.readString();
		ytp = in.readInt();
	}

	public static final Creator<FantasyTeamLite> CREATOR = new Creator<FantasyTeamLite>() {
		@Override
		public FantasyTeamLite createFromParcel(Parcel in) {
			return new FantasyTeamLite(in);
		}

		@Override
		public FantasyTeamLite[] newArray(int size) {
			return new FantasyTeamLite[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(accountId);
		dest.writeInt(fantasyLeagueId);
		dest.writeInt(fantasyTeamId);
		dest.writeByte((byte) (isValid ? 1 : 0));
		dest.writeInt(leagueId);
		dest.writeInt(sportId);
		dest.writeTypedList(lineupSlots);
		dest.writeString(name);
		dest.writeInt(numberOfFantasyLeaguesAmongSimilarFantasyTeams);
		dest.writeInt(numberOfSimilarFantasyTeams);
		dest.writeInt(ranking);
		dest.writeTypedList(similarFantasyTeams);
		dest.writeString(teamPhotoUrl);
		// Passes the outer flags through to the nested ticket.
		dest.writeParcelable(ticketUsedToEnter, flags);
		dest.writeFloat(totalScore);
		dest.writeString(userName);
		dest.writeInt(ytp);
	}

	/**
	 * Returns null for a null or empty object. A missing float score becomes NaN, not 0.
	 */
	public static FantasyTeamLite fromJson(d json) {
		if (json == null || json.b.size() == 0) {
			return null;
		}
		FantasyTeamLite model = new FantasyTeamLite();
		model.accountId = json.g("accountID");
		model.fantasyLeagueId = json.b("fantasyLeagueID", 0);
		model.fantasyTeamId = json.b("fantasyTeamID", 0);
		model.isValid = json.b("isValid", false);
		model.leagueId = json.b("leagueID", 0);
		model.sportId = json.b("sportID", 0);
		model.name = json.g("name");
		model.numberOfFantasyLeaguesAmongSimilarFantasyTeams =
			json.b("numberOfFantasyLeaguesAmongSimilarFantasyTeams", 0);
		model.numberOfSimilarFantasyTeams = json.b("numberOfSimilarFantasyTeams", 0);
		model.ranking = json.b("ranking", 0);
		model.teamPhotoUrl = json.g("teamPhotoUrl");
		// Passes whatever l returns for the key straight to AccountTicket.fromJson, which decides
		// how an absent object is handled.
		model.ticketUsedToEnter = AccountTicket.fromJson(json.l("ticketUsedToEnter"));
		model.totalScore = json.a("totalScore", Float.NaN);
		model.userName = json.g("userName");
		model.ytp = json.b("ytp", 0);
		// The JSON key is "lineup" while the field is lineupSlots; elements are added without a
		// null check.
		b lineup = json.j("lineup");
		if (lineup != null) {
			for (int i = 0, l = lineup.a(); i < l; i++) {
				model.lineupSlots.add(LineupSlotLite.fromJson(lineup.e(i)));
			}
		}
		b similarFantasyTeams = json.j("similarFantasyTeams");
		if (similarFantasyTeams != null) {
			for (int i = 0, l = similarFantasyTeams.a(); i < l; i++) {
				// FantasyTeamBasicModel.fromJson returns null for empty objects, and those nulls
				// are kept in the list.
				model.similarFantasyTeams.add(FantasyTeamBasicModel.fromJson(similarFantasyTeams.e(i)));
			}
		}
		return model;
	}
}
