/*
 * Groups the leagues for one lobby date: the public constructor fixes the date and starts an empty
 * league list that callers fill, and the Parcel pair restores both in the same order.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class FantasyLobbyDate implements Parcelable {
	public final Date date;
	public final ArrayList<FantasyLeague> leagues;

	public FantasyLobbyDate(Date date) {
		this.date = date;
		leagues = new ArrayList<>();
	}

	/**
	 * The date is read as a Serializable and cast, so its write must stay writeSerializable.
	 */
	private FantasyLobbyDate(Parcel in) {
		date = (Date) in.readSerializable();
		leagues = in.createTypedArrayList(FantasyLeague.CREATOR);
	}

	public static final Creator<FantasyLobbyDate> CREATOR = new Creator<FantasyLobbyDate>() {
		@Override
		public FantasyLobbyDate createFromParcel(Parcel in) {
			return new FantasyLobbyDate(in);
		}

		@Override
		public FantasyLobbyDate[] newArray(int size) {
			return new FantasyLobbyDate[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(date);
		dest.writeTypedList(leagues);
	}
}
