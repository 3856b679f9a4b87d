/*
 * Lists the four limit kinds; Gson's SerializedName binds each constant to a JSON string equal to
 * its name.
 */
package com.selmenix.responsiblegaming.data.entity;

import com.google.gson.annotations.SerializedName;

public enum LimitsOption {
    @SerializedName("WAGER_LIMIT")
    WAGER_LIMIT,

    @SerializedName("LOSS_LIMIT")
    LOSS_LIMIT,

    @SerializedName("DEPOSIT_LIMIT")
    DEPOSIT_LIMIT,

    @SerializedName("TIME_AVAILABLE_TO_PLAY_LIMIT")
    TIME_AVAILABLE_TO_PLAY_LIMIT
}
