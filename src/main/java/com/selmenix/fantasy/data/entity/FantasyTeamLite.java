/*
 * Describes a team with its owner, ids, validity, lineup slots, name, ranking, score, photo, user
 * name, the ticket used to enter, and similar teams with their counts. fromJson reads scalars with
 * defaults, the ticket through AccountTicket.fromJson, and the "lineup" and "similarFantasyTeams"
 * arrays through their element types. The Parcel constructor and writeToParcel share one field
 * order.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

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

	/**
	 * Both lists start empty so fromJson can append to them directly.
	 */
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
		// writeParcelable stores the class name with the object, so readParcelable needs a class
		// loader that can find AccountTicket; a null ticket round-trips as null.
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
		dest.writeParcelable(ticketUsedToEnter, flags);
		dest.writeFloat(totalScore);
		dest.writeString(userName);
		dest.writeInt(ytp);
	}

	public static FantasyTeamLite fromJson(JSONObject json) {
		// Null or empty objects give null rather than a model of defaults.
		if (json == null || json.length() == 0) {
			return null;
		}
		FantasyTeamLite model = new FantasyTeamLite();
		model.accountId = json.optString("accountID");
		model.fantasyLeagueId = json.optInt("fantasyLeagueID", 0);
		model.fantasyTeamId = json.optInt("fantasyTeamID", 0);
		model.isValid = json.optBoolean("isValid", false);
		model.leagueId = json.optInt("leagueID", 0);
		model.sportId = json.optInt("sportID", 0);
		model.name = json.optString("name");
		model.numberOfFantasyLeaguesAmongSimilarFantasyTeams =
			json.optInt("numberOfFantasyLeaguesAmongSimilarFantasyTeams", 0);
		model.numberOfSimilarFantasyTeams = json.optInt("numberOfSimilarFantasyTeams", 0);
		model.ranking = json.optInt("ranking", 0);
		model.teamPhotoUrl = json.optString("teamPhotoUrl");
		// A missing "ticketUsedToEnter" key passes null to AccountTicket.fromJson, and its return
		// value is stored as is.
		model.ticketUsedToEnter = AccountTicket.fromJson(json.optJSONObject("ticketUsedToEnter"));
		// totalScore defaults to NaN when absent, so a missing score is not confused with a real
		// 0; test it with Float.isNaN.
		model.totalScore = (float) json.optDouble("totalScore", Float.NaN);
		model.userName = json.optString("userName");
		model.ytp = json.optInt("ytp", 0);
		// The JSON key is "lineup", while the field it fills is lineupSlots.
		JSONArray lineup = json.optJSONArray("lineup");
		if (lineup != null) {
			for (int i = 0, l = lineup.length(); i < l; i++) {
				// Entries are added without a null check, so the list keeps one element per array
				// entry, whatever LineupSlotLite.fromJson returns for it.
				model.lineupSlots.add(LineupSlotLite.fromJson(lineup.optJSONObject(i)));
			}
		}
		JSONArray similarFantasyTeams = json.optJSONArray("similarFantasyTeams");
		if (similarFantasyTeams != null) {
			for (int i = 0, l = similarFantasyTeams.length(); i < l; i++) {
				// FantasyTeamBasicModel.fromJson returns null for an empty or non-object entry,
				// and that null is added; for example, an array of three with one empty object
				// yields a list of three with one null.
				model.similarFantasyTeams.add(FantasyTeamBasicModel.fromJson(similarFantasyTeams.optJSONObject(i)));
			}
		}
		return model;
	}
}
