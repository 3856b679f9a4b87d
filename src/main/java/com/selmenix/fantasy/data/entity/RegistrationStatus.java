/*
 * Holds a user's registration state read from JSON: flags, a username, a version, numeric codes
 * and messages. parse fills every field with a default when its key is missing. The Parcel
 * constructor and writeToParcel handle the fields in one fixed order so the object can pass
 * between Android components.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class RegistrationStatus implements Parcelable {
	public String code;
	/**
	 * Filled from the JSON key "Status", while the string field code comes from "Code".
	 */
	public int registrationCode;
	public int bettingOn;
	public boolean registered;
	public String username;
	public boolean usernameSet;
	public String version;

	public String message;
	public String playerMessage;

	/**
	 * Returns null for a null or empty object. Missing booleans default to false, missing ints to
	 * 0 and missing strings to the empty string from optString. So a reply holding only
	 * {"Message":"x"} gives registered false, registrationCode 0 and message "x".
	 */
	public static RegistrationStatus parse(final JSONObject jsonObj) {
		if (jsonObj == null || jsonObj.length() == 0) {
			return null;
		}

		final RegistrationStatus registrationStatus = new RegistrationStatus();
		registrationStatus.registered = jsonObj.optBoolean("IsRegistered",
				false);
		registrationStatus.usernameSet = jsonObj.optBoolean(
				"UsernameSet", false);
		registrationStatus.username = jsonObj.optString("Username");
		registrationStatus.version = jsonObj.optString("Version");
		registrationStatus.bettingOn = jsonObj.optInt("BettingOn",
				0);
		registrationStatus.registrationCode = jsonObj.optInt("Status",
				0);
		registrationStatus.code = jsonObj.optString("Code");

		registrationStatus.message = jsonObj.optString("Message");
		registrationStatus.playerMessage = jsonObj.optString("PlayerMessage");

		return registrationStatus;
	}

	/**
	 * Private, so instances come only from parse or CREATOR.
	 */
	private RegistrationStatus() {
	}

	/**
	 * The two booleans are read as single bytes first, then the strings and ints in the same order
	 * writeToParcel writes them.
	 */
	private RegistrationStatus(Parcel parcel) {
		this.registered = parcel.readByte() != 0;
		this.usernameSet = parcel.readByte() != 0;
		this.username = parcel.readString();
		this.version = parcel.readString();
		this.bettingOn = parcel.readInt();
		this.registrationCode = parcel.readInt();
		this.code = parcel.readString();
		this.message = parcel.readString();
		this.playerMessage = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Booleans are written as 1 or 0 bytes because this code stores each flag as a single
		// byte.
		dest.writeByte((byte) (registered ? 1 : 0));
		dest.writeByte((byte) (usernameSet ? 1 : 0));
		dest.writeString(username);
		dest.writeString(version);
		dest.writeInt(bettingOn);
		dest.writeInt(registrationCode);
		dest.writeString(code);
		dest.writeString(message);
		dest.writeString(playerMessage);
	}

	public static final Parcelable.Creator<RegistrationStatus> CREATOR = new Parcelable.Creator<RegistrationStatus>() {

		@Override
		public RegistrationStatus createFromParcel(Parcel source) {
			return new RegistrationStatus(source);
		}

		@Override
		public RegistrationStatus[] newArray(int size) {
			return new RegistrationStatus[size];
		}
	};
}
