/*
 * Holds a location's address, zone id, enabled flag and country code, and moves them across
 * Android components as a Parcelable. Fields are assigned directly after the no-arg constructor.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Location implements Parcelable {

	public String address;
	public int zoneId;
	public boolean isEnabled;
    public String countryCode;

	public Location () {
		// Nothing to do here
	}

	/**
	 * Reads the four fields in the order writeToParcel writes them; the enabled flag is one byte,
	 * and nonzero means true.
	 */
	private Location (Parcel in) {
        this.address = in.readString();
		this.zoneId = in.readInt();
		this.isEnabled = in.readByte() != 0;
        this.countryCode = in.readString();
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
		dest.writeInt(this.zoneId);
		dest.writeByte((byte) (this.isEnabled ? 1 : 0));
        dest.writeString(this.countryCode);
    }

	public static final Creator<Location> CREATOR = new Creator<Location>() {
		public Location createFromParcel(Parcel in) {
			return new Location(in);
		}

		public Location[] newArray(int size) {
			return new Location[size];
		}
	};
}
