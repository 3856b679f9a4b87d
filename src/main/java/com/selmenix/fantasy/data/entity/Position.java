/*
 * Describes a playing position read from JSON, including a nested list of other positions it may
 * also count as. parse calls itself for each nested entry, and the parcel code likewise nests
 * through this class's own CREATOR. The display name is not taken from JSON but looked up from the
 * numeric id.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Position implements Parcelable {
	public int positionId;
	public String abbreviation;
	public String positionName;
	public int sportId;

	public ArrayList<Position> acceptablePositions; // NESTED

	/**
	 * Returns null for a null object. Missing "positionID" or "sportID" default to 0, and
	 * positionName is then looked up for that 0. Each element of "acceptablePositions" goes
	 * through this same method, so the nesting can be as deep as the JSON.
	 */
	public static Position parse(final JSONObject jsonObj) {
		if (jsonObj == null){
			return null;
		}

		final Position playerPosition = new Position();

		playerPosition.positionId = jsonObj.optInt("positionID",
				0);
		playerPosition.abbreviation = jsonObj
				.optString("positionAbbreviation");
		// The name comes from PositionNames keyed by the parsed id, not from any JSON field.
		playerPosition.positionName = PositionNames
				.positionName(playerPosition.positionId);
		playerPosition.sportId = jsonObj.optInt("sportID",
				0);

		final JSONArray acceptableJsonArray = jsonObj
				.optJSONArray("acceptablePositions");
		final int n = acceptableJsonArray == null ? 0
				: acceptableJsonArray.length();
		for (int i = 0; i < n; i++) {
			final Position p = parse(acceptableJsonArray.optJSONObject(i));
			playerPosition.acceptablePositions.add(p);
		}

		return playerPosition;
	}

	/**
	 * Private, so instances come only from parse or CREATOR; the list is always created here.
	 */
	private Position() {
		this.acceptablePositions = new ArrayList<Position>();
	}

	private Position(Parcel parcel) {
		this.positionId = parcel.readInt();
		this.abbreviation = parcel.readString();
		this.positionName = parcel.readString();
		this.sportId = parcel.readInt();

		// Rebuilds the nested list through the same CREATOR, mirroring the writeTypedList call in
		// writeToParcel.
		this.acceptablePositions = parcel
				.createTypedArrayList(Position.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeInt(this.positionId);
		dest.writeString(this.abbreviation);
		dest.writeString(this.positionName);
		dest.writeInt(this.sportId);
		dest.writeTypedList(this.acceptablePositions);
	}

	public static final Parcelable.Creator<Position> CREATOR = new Parcelable.Creator<Position>() {

		@Override
		public Position createFromParcel(final Parcel source) {
			return new Position(source);
		}

		@Override
		public Position[] newArray(final int size) {
			return new Position[size];
		}

	};
}
