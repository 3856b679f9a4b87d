/*
 * Holds the server's reply to creating a fantasy team: status and HTTP codes, messages, resource
 * id, the league id and a list of API errors. fromJson fills the fields with defaults for missing
 * keys and collects the errors. The Parcel pair transports the result and must read and write in
 * one order.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FantasyTeamCreationResult implements Parcelable {
	public ArrayList<ApiError> apiErrors;
	public String friendlyMessage;
	public int httpStatusCode;
	public String message;
	public String resourceIdentifier;
	public int status;
	public String fantasyLeagueId;

	/**
	 * The error list starts empty so fromJson can append to it, and callers never see null for a
	 * parsed result.
	 */
	private FantasyTeamCreationResult() {
		apiErrors = new ArrayList<>();
	}

	private FantasyTeamCreationResult(Parcel in) {
		apiErrors = in.createTypedArrayList(ApiError.CREATOR);
		friendlyMessage = in.readString();
		httpStatusCode = in.readInt();
		message = in.readString();
		resourceIdentifier = in.readString();
		status = in.readInt();
		fantasyLeagueId = in.readString();
	}

	public static final Creator<FantasyTeamCreationResult> CREATOR = new Creator<FantasyTeamCreationResult>() {
		@Override
		public FantasyTeamCreationResult createFromParcel(Parcel in) {
			return new FantasyTeamCreationResult(in);
		}

		@Override
		public FantasyTeamCreationResult[] newArray(int size) {
			return new FantasyTeamCreationResult[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(apiErrors);
		dest.writeString(friendlyMessage);
		dest.writeInt(httpStatusCode);
		dest.writeString(message);
		dest.writeString(resourceIdentifier);
		dest.writeInt(status);
		dest.writeString(fantasyLeagueId);
	}

	public static FantasyTeamCreationResult fromJson(JSONObject json) {
		// Null or empty objects produce null rather than a result of defaults.
		if (json == null || json.length() == 0) {
			return null;
		}
		FantasyTeamCreationResult model = new FantasyTeamCreationResult();
		model.friendlyMessage = json.optString("friendlyMessage");
		model.httpStatusCode = json.optInt("httpStatusCode", 0);
		model.message = json.optString("message");
		model.resourceIdentifier = json.optString("resourceIdentifier");
		model.status = json.optInt("status", 0);
		// The league id is kept as a string, read with optString, so a missing key gives an empty
		// string.
		model.fantasyLeagueId = json.optString("fantasyLeagueID");
		JSONArray apiErrorsJson = json.optJSONArray("apiErrors");
		int numberOfElements = apiErrorsJson != null ? apiErrorsJson.length() : 0;
		if (numberOfElements != 0) {
			for (int i = 0; i < numberOfElements; i++) {
				// Entries for which ApiError.fromJson returns null are skipped, so the list can be
				// shorter than the array.
				ApiError element = ApiError.fromJson(apiErrorsJson.optJSONObject(i));
				if (element != null) {
					model.apiErrors.add(element);
				}
			}
		}
		return model;
	}
}
