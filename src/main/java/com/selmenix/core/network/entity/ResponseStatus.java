/*
 * Lists server response outcomes with numeric status codes and Gson names, and turns a raw
 * response string into one of them. fromResponse first looks for known text fragments, then tries
 * the string as a number matched against each constant's code. It ends at UNKNOWN, so it never
 * returns null.
 */
package com.selmenix.core.network.entity;

import com.google.gson.annotations.SerializedName;
import com.selmenix.core.util.CoreUtils;

public enum ResponseStatus {

    @SerializedName(value = "SUCCESS")
    SUCCESS(0),

    @SerializedName(value = "FAILURE")
    FAILURE(1),

    @SerializedName(value = "COM_FAULT")
    COM_FAULT(2),

    @SerializedName(value = "RELAY_FAULT")
    RELAY_FAULT(3),

    @SerializedName(value = "INVALID_ARGUMENT")
    INVALID_ARGUMENT(4),

    @SerializedName(value = "INVALID_OPERATION")
    INVALID_OPERATION(5),

    @SerializedName(value = "SHOP_CLOSED")
    SHOP_CLOSED(6),

    @SerializedName(value = "PLAYER_AUTHENTICATION_FAILURE")
    PLAYER_AUTHENTICATION_FAILURE(7),

    @SerializedName(value = "CLIENT_AUTHENTICATION_FAILURE")
    CLIENT_AUTHENTICATION_FAILURE(8),

    @SerializedName(value = "PLAYER_ACCOUNT_LOCKED")
    PLAYER_ACCOUNT_LOCKED(9),

    @SerializedName(value = "ACTIVE_SESSION")
    ACTIVE_SESSION(10),

    /**
     * The Gson name differs from the constant name, so JSON "ERR_SEC_NO_SESSION" reads into
     * SESSION_EXPIRED and is written back the same way.
     */
    @SerializedName(value = "ERR_SEC_NO_SESSION")
    SESSION_EXPIRED(12),

    @SerializedName(value = "SIGHTLINE_ERROR")
    SIGHTLINE_ERROR(101),

    @SerializedName(value = "SIGHTLINE_DECLINED_ERROR")
    SIGHTLINE_DECLINED_ERROR(102),

    @SerializedName(value = "SIGHTLINE_FAILED_ERROR")
    SIGHTLINE_FAILED_ERROR(103),

    @SerializedName(value = "SIGHTLINE_ENROLLMENT_ERROR")
    SIGHTLINE_ENROLLMENT_ERROR(104),

    @SerializedName(value = "GENERIC_GLOBAL_PAYMENT_ERROR")
    GENERIC_GLOBAL_PAYMENT_ERROR(200),

    @SerializedName(value = "GENERIC_PNM_ERROR")
    GENERIC_PNM_ERROR(300),

    @SerializedName(value = "GENERIC_INSTADEBIT_ERROR")
    GENERIC_INSTADEBIT_ERROR(400),

    @SerializedName(value = "GENERIC_STADIUM_ERROR")
    GENERIC_STADIUM_ERROR(500),

    @SerializedName(value = "ODDS_CHANGED")
    ODDS_CHANGED(501),

    @SerializedName(value = "GAME_NOT_AVAILABLE")
    GAME_NOT_AVAILABLE(502),

    @SerializedName(value = "PLEE_NOT_ACCESSIBLE")
    PLEE_NOT_ACCESSIBLE(503),

    @SerializedName(value = "GENERIC_STADIUM_WRONG_PASSWORD")
    GENERIC_STADIUM_WRONG_PASSWORD(504),

    @SerializedName(value = "NO_BUYPOINTS_AVAILABLE")
    NO_BUYPOINTS_AVAILABLE(505),

    @SerializedName(value = "NO_TOKEN")
    NO_TOKEN(506),

    @SerializedName(value = "INVALID_SESSION")
    INVALID_SESSION(512),

    /**
     * Integer.MIN_VALUE is used as the default id in fromResponse, so an unrecognised response
     * falls through to this constant.
     */
    @SerializedName(value = "UNKNOWN")
    UNKNOWN(Integer.MIN_VALUE);


    private final int mStatusCode;

    ResponseStatus(int statusCode) {
        this.mStatusCode = statusCode;
    }

    public final int getStatusCode() {
        return mStatusCode;
    }

    /**
     * The response must be non-null, because contains is called on it directly.
     */
    public static ResponseStatus fromResponse(final String response) {
        // The checks are substring tests run in order, so the first match wins.
        // "PLAYER_AUTHENTICATION_FAILURE" and "CLIENT_AUTHENTICATION_FAILURE" both return FAILURE
        // before any later check runs, and a response containing "EXPIRED" also returns FAILURE.
        if (response.contains("SUCCESS")) {
            return SUCCESS;
        } else if (response.contains("FAILURE")) {
            return FAILURE;
        } else if (response.contains("EXPIRED")) {
            return FAILURE;
        } else if (response.contains("LOGIN_ERR_ACTIVE_SESSION")) {
            return ACTIVE_SESSION;
        } else if (response.contains("LOGIN_ERR_WRONG_USER_OR_PWD")) {
            return PLAYER_AUTHENTICATION_FAILURE;
        }
        // Runs only when no fragment matched. The whole response goes to
        // CoreUtils.parseIntOrDefault, with UNKNOWN's code as the default.
        final int id = CoreUtils.parseIntOrDefault(response, UNKNOWN.getStatusCode());

        // A linear scan over the constants. An id of 12 selects SESSION_EXPIRED and 512 selects
        // INVALID_SESSION. An id such as 11 matches no code and reaches the UNKNOWN return below.
        for (final ResponseStatus status : ResponseStatus.values()) {
            if (id == status.getStatusCode()) {
                return status;
            }
        }

        return UNKNOWN;
    }

}
