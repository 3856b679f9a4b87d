/*
 * Lists per-day, per-week and per-month periods, serialized by Gson under the constants' own
 * names.
 */
package com.selmenix.responsiblegaming.data.entity;

import com.google.gson.annotations.SerializedName;

public enum TimeOption {
    @SerializedName("PER_DAY")
    PER_DAY,

    @SerializedName("PER_WEEK")
    PER_WEEK,

    @SerializedName("PER_MONTH")
    PER_MONTH,
}
