/*
 * Describes a limit on how many players may fill a set of positions, read from JSON. parse builds
 * each restricted position with Position.parse. The parcel code writes the count and then the list
 * through the Position CREATOR, in that order.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PositionRestriction implements Parcelable {
	public int maxPlayersAllowed;
	public ArrayList<Position> restrictedPositions;

	/**
	 * jsonObj must not be null, because it is dereferenced without a check. A missing
	 * "maxNumberOfPlayersAllowed" gives 0. Each element of "positionBeingRestricted" is added
	 * exactly as Position.parse returns it.
	 */
	public static PositionRestriction parse(final JSONObject jsonObj) {
		final PositionRestriction restriction = new PositionRestriction();

		restriction.maxPlayersAllowed = jsonObj.optInt(
				"maxNumberOfPlayersAllowed", 0);

		final JSONArray jsonArray = jsonObj.optJSONArray("positionBeingRestricted");
		final int n = jsonArray == null ? 0 : jsonArray.length();
		for (int i = 0; i < n; i++) {
			final Position item = Position.parse(jsonArray.optJSONObject(i));
			restriction.restrictedPositions.add(item);
		}

		return restriction;
	}

	/**
	 * Private, so instances come from parse or CREATOR only.
	 */
	private PositionRestriction() {
		this.restrictedPositions = new ArrayList<Position>();
	}

	/**
	 * The count comes before the list, matching the order writeToParcel uses.
	 */
	private PositionRestriction(Parcel parcel) {
		this.maxPlayersAllowed = parcel.readInt();
		this.restrictedPositions = parcel
				.createTypedArrayList(Position.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(maxPlayersAllowed);
		dest.writeTypedList(restrictedPositions);
	}

	public static final Parcelable.Creator<PositionRestriction> CREATOR = new Parcelable.Creator<PositionRestriction>() {

		@Override
		public PositionRestriction createFromParcel(Parcel source) {
			return new PositionRestriction(source);
		}

		@Override
		public PositionRestriction[] newArray(int size) {
			return new PositionRestriction[size];
		}
	};
}
