/*
 * Direction of an outcome's price change, with codes -1, 0 and 1; Outcome.updateFrom sets it.
 */
package com.selmenix.inplay.data;

import com.google.gson.annotations.SerializedName;

public enum ValueChangeDirection {
  @SerializedName("NEGATIVE")
  NEGATIVE(-1),
  @SerializedName("UNCHANGED")
  UNCHANGED(0),
  @SerializedName("POSITIVE")
  POSITIVE(1);

  private final int mCode;

  ValueChangeDirection(int code) {
    mCode = code;
  }

  public final int getCode() {
    return mCode;
  }
}
