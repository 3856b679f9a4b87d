/*
 * Describes the server's answer to a change of a fantasy lineup: status and HTTP codes, messages,
 * the saved lineup id, whether the team was saved and valid, and two lists of errors. fromJson
 * builds it from a response object, filling scalars with defaults and each error list through the
 * element type's own fromJson. The Parcel constructor and writeToParcel move it between components
 * and must keep one field order.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FantasyLineupResourceModificationResult implements Parcelable {
	public ArrayList<ApiError> apiErrors;
	public int fantasyLineupId;
	public boolean fantasyTeamWasSaved;
	public String friendlyMessage;
	public int httpStatusCode;
	public String message;
	public ArrayList<ClientViewableError> modelErrors;
	public String resourceIdentifier;
	public int status;
	public boolean submittedFantasyTeamIsValid;

	/**
	 * Both lists start empty so fromJson can append to them, and callers get an empty list rather
	 * than null when the response has no errors.
	 */
	private FantasyLineupResourceModificationResult() {
		apiErrors = new ArrayList<>();
		modelErrors = new ArrayList<>();
	}

	private FantasyLineupResourceModificationResult(Parcel in) {
		apiErrors = in.createTypedArrayList(ApiError.CREATOR);
		fantasyLineupId = in.readInt();
		// Booleans travel as one byte each, 1 for true and 0 for false, matching writeToParcel.
		fantasyTeamWasSaved = in.readByte() == 1;
		friendlyMessage = in.readString();
		httpStatusCode = in.readInt();
		message = in.readString();
		modelErrors = in.createTypedArrayList(ClientViewableError.CREATOR);
		resourceIdentifier = in.readString();
		status = in.readInt();
		submittedFantasyTeamIsValid = in.readByte() == 1;
	}

	public static final Creator<FantasyLineupResourceModificationResult> CREATOR = new Creator<FantasyLineupResourceModificationResult>() {
		@Override
		public FantasyLineupResourceModificationResult createFromParcel(Parcel in) {
			return new FantasyLineupResourceModificationResult(in);
		}

		@Override
		public FantasyLineupResourceModificationResult[] newArray(int size) {
			return new FantasyLineupResourceModificationResult[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(apiErrors);
		dest.writeInt(fantasyLineupId);
		dest.writeByte((byte) (fantasyTeamWasSaved ? 1 : 0));
		dest.writeString(friendlyMessage);
		dest.writeInt(httpStatusCode);
		dest.writeString(message);
		dest.writeTypedList(modelErrors);
		dest.writeString(resourceIdentifier);
		dest.writeInt(status);
		dest.writeByte((byte) (submittedFantasyTeamIsValid ? 1 : 0));
	}

	public static FantasyLineupResourceModificationResult fromJson(JSONObject json) {
		// A null or empty object yields null rather than a result of all defaults, so callers must
		// handle a null return.
		if (json == null || json.length() == 0) {
			return null;
		}
		FantasyLineupResourceModificationResult model = new FantasyLineupResourceModificationResult();
		// Missing numbers fall back to 0, missing booleans to false, and missing strings to the
		// empty string that optString returns.
		model.fantasyLineupId = json.optInt("fantasyLineupID", 0);
		model.fantasyTeamWasSaved = json.optBoolean("fantasyTeamWasSaved", false);
		model.friendlyMessage = json.optString("friendlyMessage");
		model.httpStatusCode = json.optInt("httpStatusCode", 0);
		model.message = json.optString("message");
		model.resourceIdentifier = json.optString("resourceIdentifier");
		model.status = json.optInt("status", 0);
		model.submittedFantasyTeamIsValid = json.optBoolean("submittedFantasyTeamIsValid", false);
		JSONArray apiErrorsJson = json.optJSONArray("apiErrors");
		// A missing or non-array "apiErrors" value counts as zero elements, so the loop is skipped
		// and the list stays empty.
		int numberOfElements = apiErrorsJson != null ? apiErrorsJson.length() : 0;
		if (numberOfElements != 0) {
			for (int i = 0; i < numberOfElements; i++) {
				// optJSONObject gives null for an entry that is not an object, and entries for
				// which ApiError.fromJson returns null are dropped, so the list can be shorter
				// than the array; for example, 3 entries of which one yields null give 2 errors.
				ApiError element = ApiError.fromJson(apiErrorsJson.optJSONObject(i));
				if (element != null) {
					model.apiErrors.add(element);
				}
			}
		}
		JSONArray modelErrorsJson = json.optJSONArray("modelErrors");
		numberOfElements = modelErrorsJson != null ? modelErrorsJson.length() : 0;
		if (numberOfElements != 0) {
			for (int i = 0; i < numberOfElements; i++) {
				ClientViewableError element = ClientViewableError.fromJson(modelErrorsJson.optJSONObject(i));
				if (element != null) {
					model.modelErrors.add(element);
				}
			}
		}
		return model;
	}
}
