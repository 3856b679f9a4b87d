package com.selmenix.wallet.data;

import com.google.gson.annotations.SerializedName;

/**
 * Enum used to indicate the different providers.
 */
public enum PROVIDER {
    /**
     * Sports provider
     */
    @SerializedName("SPORTS")
    SPORTS,

    /**
     * Race provider
     */
    @SerializedName("RACE")
    RACE,

    /**
     * Fantasy provider
     */
    @SerializedName("FANTASY")
    FANTASY
}
