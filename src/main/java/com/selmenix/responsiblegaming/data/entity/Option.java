/*
 * Lists the three top-level choices, each bound by Gson to a JSON string equal to its constant
 * name.
 */
package com.selmenix.responsiblegaming.data.entity;

import com.google.gson.annotations.SerializedName;

public enum Option {
    @SerializedName("SELF_EXCLUSION")
    SELF_EXCLUSION,

    @SerializedName("GAMING_LIMIT")
    GAMING_LIMIT,

    @SerializedName("CLOSE_ACCOUNT")
    CLOSE_ACCOUNT,
}
