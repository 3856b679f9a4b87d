/*
 * An error body read from a JSON object, holding scalar details plus a list of per-request errors,
 * and passed between Android components as a Parcelable. fromJson fills the scalars, then appends
 * each element of the errors array for which RequestError.parse returns a value. writeToParcel and
 * the Parcel constructor move the same fields in the same order, with the list carried as a typed
 * list.
 */
package com.selmenix.fantasy.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmenix.core.util.CoreUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;

public class ApiError implements Parcelable {

  public int code;
  public Date dateOccurredUtc;
  public ArrayList<RequestError> errors;
  public String friendlyMessage;
  public String errorId;
  public int logRef;
  public String message;
  public String path;

  /**
   * Returns null for a null or empty object; missing keys give 0 for ints and empty strings for
   * text. The JSON key id lands in errorId and logref in logRef.
   */
  public static ApiError fromJson(final JSONObject jsonObject) {
    ApiError result = null;

    if (jsonObject != null && jsonObject.length() != 0) {
      result = new ApiError();
      result.code = jsonObject.optInt("code", 0);
      result.dateOccurredUtc = CoreUtils.parseDate(jsonObject.optString("dateOccurredUtc"));
      result.friendlyMessage = jsonObject.optString("friendlyMessage");
      result.errorId = jsonObject.optString("id");
      result.logRef = jsonObject.optInt("logref", 0);
      result.message = jsonObject.optString("message");
      result.path = jsonObject.optString("path");

      // A missing errors key, or one that is not an array, leaves the list empty; entries for
      // which RequestError.parse returns null are skipped, so a three-element array can yield
      // fewer errors.
      final JSONArray errors = jsonObject.optJSONArray("errors");
      RequestError error;

      final int errorCount = errors == null ? 0 : errors.length();
      if (errorCount != 0) {
        for (int i = 0; i < errorCount; i++) {
          error = RequestError.parse(errors.optJSONObject(i));
          if (error != null) {
            result.errors.add(error);
          }
        }
      }
    }

    return result;
  }

  public static final Creator<ApiError> CREATOR = new Creator<ApiError>() {
    @Override
    public ApiError createFromParcel(final Parcel source) {
      return new ApiError(source);
    }

    @Override
    public ApiError[] newArray (final int size) {
      return new ApiError[size];
    }
  };

  private ApiError(final Parcel in) {
    this.code = in.readInt();
    this.dateOccurredUtc = (Date) in.readSerializable();
    // Must stay third, matching writeTypedList in writeToParcel, and depends on
    // RequestError.CREATOR reading what RequestError writes.
    this.errors = in.createTypedArrayList(RequestError.CREATOR);
    this.friendlyMessage = in.readString();
    this.errorId = in.readString();
    this.logRef = in.readInt();
    this.message = in.readString();
    this.path = in.readString();
  }

  /**
   * Private, so instances come only from fromJson or CREATOR; starts the list empty so fromJson
   * can append to it.
   */
  private ApiError() {
    this.errors = new ArrayList<RequestError>();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeInt(this.code);
    dest.writeSerializable(this.dateOccurredUtc);
    dest.writeTypedList(this.errors);
    dest.writeString(this.friendlyMessage);
    dest.writeString(this.errorId);
    dest.writeInt(this.logRef);
    dest.writeString(this.message);
    dest.writeString(this.path);
  }
}
