/*
 * Holds ticket states with integer ids and Gson names, plus lookup by id and a check on constant
 * names. fromID compares against each constant's id in turn. containsName relies on Enum.valueOf
 * throwing for unknown names. isOK groups two of the states.
 */
package com.selmenix.core.network.entity;

import com.google.gson.annotations.SerializedName;

public enum TicketStatus {

    @SerializedName(value = "INVALID")
    INVALID(-1),

    @SerializedName(value = "PENDING")
    PENDING(0),

    @SerializedName(value = "ACCEPTED")
    ACCEPTED(1),

    @SerializedName(value = "DECLINED")
    DECLINED(2),

    @SerializedName(value = "NEW_OFFER")
    NEW_OFFER(3),

    @SerializedName(value = "DELAYED")
    DELAYED(4),

    @SerializedName(value = "DELAYED_CASHOUT")
    DELAYED_CASHOUT(5);

    /**
     * INVALID's id of -1 is not among the checks, so fromID(-1) returns null, as does any id above
     * 5.
     */
    public static TicketStatus fromID(int id) {
        if (id == PENDING.getID()) {
            return PENDING;
        } else if (id == ACCEPTED.getID()) {
            return ACCEPTED;
        } else if (id == DECLINED.getID()) {
            return DECLINED;
        } else if (id == NEW_OFFER.getID()) {
            return NEW_OFFER;
        } else if (id == DELAYED.getID()) {
            return DELAYED;
        } else if (id == DELAYED_CASHOUT.getID()) {
            return DELAYED_CASHOUT;
        }
        return null;
    }

    /**
     * The match is by exact constant name, so "ACCEPTED" gives true and "Accepted" gives false.
     * Enum.valueOf throws IllegalArgumentException for an unknown name and NullPointerException
     * for null; both are caught, so the result is false.
     */
    public static boolean containsName(String name) {
        TicketStatus en = null;

        try {
            en = TicketStatus.valueOf(name);
        } catch (Exception ignored) {
        }

        return en != null;
    }

    private final int mID;

    TicketStatus(int id) {
        this.mID = id;
    }

    public final int getID() {
        return mID;
    }

    /**
     * True for exactly two states, ACCEPTED and DECLINED; every other state, including INVALID,
     * gives false.
     */
    public final boolean isOK() {
        return this == ACCEPTED || this == DECLINED;
    }

}
