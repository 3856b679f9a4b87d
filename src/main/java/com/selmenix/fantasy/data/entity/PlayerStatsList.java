package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.a.a.b;
import org.a.a.d;

/**
 * Wraps the "resourceList" array, keeping one PlayerStats per element.
 */
public class PlayerStatsList implements Parcelable {
	public ArrayList<PlayerStats> playerStats;

	/**
	 * Null or empty input gives null. A missing "resourceList" gives an empty list instead.
	 */
	public static PlayerStatsList parse(d jsonObj) {
		if (jsonObj == null || jsonObj.b.size() == 0) {
			return null;
		}

		final PlayerStatsList list = new PlayerStatsList();

		final b jsonList = jsonObj.j("resourceList");
		final int n = jsonList == null ? 0 : jsonList.a();
		for (int i = 0; i < n; i++) {
			final PlayerStats playerStats = PlayerStats
					.parse(jsonList.e(i));
			// Elements that parse to null (empty objects) are dropped, so indexes here need not
			// match the JSON array.
			if (playerStats != null) {
				list.playerStats.add(playerStats);
			}
		}

		return list;
	}

	private PlayerStatsList() {
		this.playerStats = new ArrayList<PlayerStats>();
	}

	private PlayerStatsList(Parcel parcel) {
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
