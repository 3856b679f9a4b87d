/*
 * Holds a player's statistics as a list of key/value Stat entries built from a flat JSON object.
 * parse turns each JSON key into one entry, findStat looks an entry up by key, and the parcel code
 * sends the list through the Stat CREATOR.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.core.util.CoreUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class PlayerStats implements Parcelable, Serializable {

	private static final long serialVersionUID = 5873701866187067806L;
	public ArrayList<Stat> stats;

	/**
	 * Returns null for a null or empty object, which lets callers skip it. Each key becomes one
	 * Stat with its value read as a string; for example {"goals":3} yields Stat("goals","3").
	 * Entries keep the order the JSON key iterator gives.
	 */
	public static PlayerStats parse(final JSONObject jsonObj) {
		if (jsonObj == null || jsonObj.length() == 0) {
			return null;
		}

		final PlayerStats stats = new PlayerStats();

		final Iterator<String> iter = jsonObj.keys();
		while (iter.hasNext()) {
			final String key = iter.next();
			stats.stats.add(new Stat(key, jsonObj.optString(key)));
		}

		return stats;
	}

	public PlayerStats() {
		this.stats = new ArrayList<Stat>();
	}

	/**
	 * The list is allocated first because readTypedList fills an existing list instead of creating
	 * one.
	 */
	private PlayerStats(final Parcel parcel) {
		this.stats = new ArrayList<Stat>();
		parcel.readTypedList(stats, Stat.CREATOR);
	}

	/**
	 * Linear scan that returns the first entry whose key matches by CoreUtils.equalsNullSafe, or
	 * null when none match.
	 */
	public final Stat findStat(String statKey) {
		for (Stat stat : stats) {
			if (CoreUtils.equalsNullSafe(statKey, stat.key)) {
				return stat;
			}
		}
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeTypedList(this.stats);
	}

	public static final Parcelable.Creator<PlayerStats> CREATOR = new Parcelable.Creator<PlayerStats>() {

		@Override
		public PlayerStats createFromParcel(final Parcel source) {
			return new PlayerStats(source);
		}

		@Override
		public PlayerStats[] newArray(final int size) {
			return new PlayerStats[size];
		}

	};
}
