/*
 * Wraps the list of per-player statistics found under "resourceList" in a response object. parse
 * builds each entry with PlayerStats.parse, and the parcel code writes and rebuilds the list
 * through the PlayerStats CREATOR.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerStatsList implements Parcelable {
	public ArrayList<PlayerStats> playerStats;

	/**
	 * Returns null only for a null or empty object; a missing or empty "resourceList" gives an
	 * empty list. Entries for which PlayerStats.parse returns null (null or empty objects) are
	 * dropped, so the list can be shorter than the JSON array.
	 */
	public static PlayerStatsList parse(JSONObject jsonObj) {
		if (jsonObj == null || jsonObj.length() == 0) {
			return null;
		}

		final PlayerStatsList list = new PlayerStatsList();

		final JSONArray jsonList = jsonObj.optJSONArray("resourceList");
		final int n = jsonList == null ? 0 : jsonList.length();
		for (int i = 0; i < n; i++) {
			final PlayerStats playerStats = PlayerStats
					.parse(jsonList.optJSONObject(i));
			if (playerStats != null) {
				list.playerStats.add(playerStats);
			}
		}

		return list;
	}

	/**
	 * Private, so instances come only from parse or the parcel CREATOR.
	 */
	private PlayerStatsList() {
		this.playerStats = new ArrayList<PlayerStats>();
	}

	private PlayerStatsList(Parcel parcel) {
		// createTypedArrayList makes a new list, so no field initialisation is needed before the
		// read.
		this.playerStats = parcel.createTypedArrayList(PlayerStats.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.playerStats);
	}

	public static final Parcelable.Creator<PlayerStatsList> CREATOR = new Parcelable.Creator<PlayerStatsList>() {

		@Override
		public PlayerStatsList createFromParcel(Parcel source) {
			return new PlayerStatsList(source);
		}

		@Override
		public PlayerStatsList[] newArray(int size) {
			return new PlayerStatsList[size];
		}

	};

}
