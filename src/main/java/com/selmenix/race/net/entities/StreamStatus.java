/*
 * Gson maps the STARTED and ENDED tokens to these two constants.
 */
package com.selmenix.race.net.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Status of a stream.
 */
public enum StreamStatus {

    @SerializedName("STARTED")
    STARTED,

    @SerializedName("ENDED")
    ENDED;
}
