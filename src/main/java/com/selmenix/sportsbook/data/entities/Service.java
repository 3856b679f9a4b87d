/*
 * Names the three betting services; Gson reads each from its JSON string, and getFlag gives its
 * number, from 1 to 3.
 */
package com.selmenix.sportsbook.data.entities;

import com.google.gson.annotations.SerializedName;

public enum Service {
    @SerializedName("PREGAME")
    PREGAME(1),
    @SerializedName("INPLAY")
    INPLAY(2),
    @SerializedName("OUTRIGHTS")
    OUTRIGHTS(3);
    private final int mFlag;

    Service(int flag) {
        mFlag = flag;
    }

    public final int getFlag() {
        return mFlag;
    }
}
