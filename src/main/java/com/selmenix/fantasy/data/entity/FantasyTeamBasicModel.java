/*
 * Small summary of a team: creation date, league and team ids, name and ranking. fromJson builds
 * it from JSON, and the Parcel pair moves it between components in one shared field order.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.core.util.CoreUtils;

import java.util.Date;

import org.json.JSONObject;

public class FantasyTeamBasicModel implements Parcelable {
	public Date dateCreated;
	public int fantasyLeagueId;
	public int fantasyTeamId;
	public String name;
	public int ranking;

	/**
	 * Private, so instances come only from fromJson or a Parcel.
	 */
	private FantasyTeamBasicModel() {
	}

	private FantasyTeamBasicModel(Parcel in) {
		dateCreated = (Date) in.readSerializable();
		fantasyLeagueId = in.readInt();
		fantasyTeamId = in.readInt();
		name = in.readString();
		ranking = in.readInt();
	}

	public static final Creator<FantasyTeamBasicModel> CREATOR = new Creator<FantasyTeamBasicModel>() {
		@Override
		public FantasyTeamBasicModel createFromParcel(Parcel in) {
			return new FantasyTeamBasicModel(in);
		}

		@Override
		public FantasyTeamBasicModel[] newArray(int size) {
			return new FantasyTeamBasicModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(dateCreated);
		dest.writeInt(fantasyLeagueId);
		dest.writeInt(fantasyTeamId);
		dest.writeString(name);
		dest.writeInt(ranking);
	}

	public static FantasyTeamBasicModel fromJson(JSONObject json) {
		// Null or empty objects give null; FantasyTeamLite.fromJson adds that result to its list
		// without filtering, so such an entry becomes a null element there.
		if (json == null || json.length() == 0) {
			return null;
		}
		FantasyTeamBasicModel model = new FantasyTeamBasicModel();
		// The creation date is parsed from its string form by CoreUtils.parseDate.
		model.dateCreated = CoreUtils.parseDate(json.optString("dateCreated"));
		model.fantasyLeagueId = json.optInt("fantasyLeagueID", 0);
		model.fantasyTeamId = json.optInt("fantasyTeamID", 0);
		model.name = json.optString("name");
		model.ranking = json.optInt("ranking", 0);
		return model;
	}
}
