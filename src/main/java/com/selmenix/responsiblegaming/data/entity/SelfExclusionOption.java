/*
 * Lists two self-exclusion lengths, each serialized under its own name and carrying its length in
 * years, so FIVE_YEAR gives 5.
 */
package com.selmenix.responsiblegaming.data.entity;

import com.google.gson.annotations.SerializedName;

public enum SelfExclusionOption {
    @SerializedName("ONE_YEAR")
    ONE_YEAR(1),

    @SerializedName("FIVE_YEAR")
    FIVE_YEAR(5);

    private final int mYear;

    SelfExclusionOption(int year) {
        mYear = year;
    }

    public final int getYear() {
        return mYear;
    }
}
