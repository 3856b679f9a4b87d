/*
 * States of a username creation, which Gson reads from the matching upper-case JSON strings.
 */
package com.selmenix.core.data.entity;

import com.google.gson.annotations.SerializedName;

public enum CreateUsernameState {
    @SerializedName(value = "NONE") NONE, 
    @SerializedName(value = "SUCCESS") SUCCESS, 
    @SerializedName(value = "FAILED") FAILED
}
