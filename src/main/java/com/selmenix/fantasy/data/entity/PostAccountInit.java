/*
 * Holds the reply to an account set-up request: a status, a suggested name and a message, read
 * from JSON. parse maps the status string through ResponseStatus.fromResponse. The parcel code
 * carries the status as a Serializable followed by the two strings.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.core.network.entity.ResponseStatus;

import org.json.JSONObject;

public class PostAccountInit implements Parcelable {
	public ResponseStatus status;
	public String suggestedName;
	public String message;

	/**
	 * Returns null for a null or empty object. Missing string keys give the empty string that
	 * optString returns, not null. "Status" is read as text before it is mapped to a
	 * ResponseStatus.
	 */
	public static PostAccountInit parse(final JSONObject jsonObj) {
		if (jsonObj == null || jsonObj.length() == 0) {
			return null;
		}

		final PostAccountInit postAccountInit = new PostAccountInit();
		postAccountInit.status = ResponseStatus.fromResponse(jsonObj
				.optString("Status"));
		postAccountInit.suggestedName = jsonObj.optString("SuggestedName");
		postAccountInit.message = jsonObj.optString("Message");

		return postAccountInit;
	}

	private PostAccountInit() {
	}

	private PostAccountInit(Parcel parcel) {
		// The status goes through writeSerializable and readSerializable, so the cast back to
		// ResponseStatus is needed here.
		this.status = (ResponseStatus) parcel.readSerializable();
		this.suggestedName = parcel.readString();
		this.message = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(status);
		dest.writeString(suggestedName);
		dest.writeString(message);
	}

	public static final Parcelable.Creator<PostAccountInit> CREATOR = new Parcelable.Creator<PostAccountInit>() {

		@Override
		public PostAccountInit createFromParcel(Parcel source) {
			return new PostAccountInit(source);
		}

		@Override
		public PostAccountInit[] newArray(int size) {
			return new PostAccountInit[size];
		}
	};
}
