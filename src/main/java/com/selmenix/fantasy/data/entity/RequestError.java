/*
 * Holds an error reply read from JSON, made of a numeric type and a payload of any JSON value
 * type. parse keeps the payload untyped. writeToParcel turns JSON containers into text and the
 * null sentinel into null, so writeValue receives a string or plain value, or null, in place of a
 * JSON container or the sentinel.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestError implements Parcelable {
	public Object errorData;
	public int errorType;

	/**
	 * Returns null for a null or empty object. A missing "errorType" gives 0, and a missing
	 * "errorData" leaves errorData null.
	 */
	public static RequestError parse(final JSONObject jsonObj) {
		if (jsonObj == null || jsonObj.length() == 0) {
			return null;
		}

		final RequestError errorObj = new RequestError();
		// errorData stays untyped; writeToParcel writes a JSON object or array as its text.
		errorObj.errorData = jsonObj.opt("errorData");
		errorObj.errorType = jsonObj.optInt("errorType", 0);

		return errorObj;
	}

	private RequestError() {
	}

	/**
	 * The payload is rebuilt with readValue, so a JSONObject or JSONArray written as text comes
	 * back as a String. After a parcel round trip, errorData no longer has the type parse gave it.
	 */
	private RequestError(Parcel parcel) {
		this.errorData = parcel.readValue(getClass().getClassLoader());
		this.errorType = parcel.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		Object value = this.errorData;
		// The JSONObject.NULL sentinel is written as a plain null, so the payload reads back as
		// null.
		if (value == JSONObject.NULL) {
			value = null;
		} else if (value instanceof JSONObject || value instanceof JSONArray) {
			value = value.toString();
		}
		// The payload goes before the type, the same order the Parcel constructor reads them.
		dest.writeValue(value);
		dest.writeInt(this.errorType);
	}

	public static final Parcelable.Creator<RequestError> CREATOR = new Parcelable.Creator<RequestError>() {

		@Override
		public RequestError createFromParcel(Parcel source) {
			return new RequestError(source);
		}

		@Override
		public RequestError[] newArray(int size) {
			return new RequestError[size];
		}
	};
}
