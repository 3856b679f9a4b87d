/*
 * Gson maps three direction tokens to constants, each carrying a signed code of -1, 0 or 1 that
 * getCode returns.
 */
package com.selmenix.race.net.entities;

import com.google.gson.annotations.SerializedName;

public enum OddsChangeDirection {
    @SerializedName("NEGATIVE")
    NEGATIVE(-1),
    @SerializedName("UNCHANGED")
    UNCHANGED(0),
    @SerializedName("POSITIVE")
    POSITIVE(1);

    private final int mCode;

    OddsChangeDirection(int code) {
        mCode = code;
    }

    public final int getCode() {
        return mCode;
    }
}
