/*
 * Wraps one error message read from a JSON object and carried between Android components as a
 * Parcelable.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ClientViewableError implements Parcelable {

  public String errorMessage;

  /**
   * Returns null for a null or empty object; an object without errorMessage gives an empty string,
   * not null.
   */
  public static ClientViewableError fromJson(final JSONObject jsonObject) {
    ClientViewableError result = null;

    if (jsonObject != null && jsonObject.length() != 0) {
      result = new ClientViewableError();
      result.errorMessage = jsonObject.optString("errorMessage");
    }

    return result;
  }

  public static final Creator<ClientViewableError> CREATOR = new Creator<ClientViewableError>() {
    @Override
    public ClientViewableError createFromParcel(final Parcel source) {
      return new ClientViewableError(source);
    }

    @Override
    public ClientViewableError[] newArray (final int size) {
      return new ClientViewableError[size];
    }
  };

  private ClientViewableError(final Parcel in) {
    this.errorMessage = in.readString();
  }

  /**
   * Private, so instances come only from fromJson or CREATOR.
   */
  private ClientViewableError() {}

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(this.errorMessage);
  }
}
