/*
 * Ticket kinds that Gson reads and writes by their serialized names, each also carrying a fixed
 * integer ID that fromID maps back to a constant.
 */
package com.selmenix.fantasy.data;

import com.google.gson.annotations.SerializedName;

public enum TicketDesignation {
    @SerializedName("TICKET")
    TICKET(1),
    @SerializedName("FREE_BET")
    FREE_BET(2);
    private final int mID;

    /**
     * Compares the argument against each constant's ID in turn; any other value, such as 0 or 3,
     * returns null, so callers must check the result.
     */
    public static TicketDesignation fromID(int id) {
        if (id == TICKET.getID()) {
            return TICKET;
        } else if (id == FREE_BET.getID()) {
            return FREE_BET;
        } else {
            return null;
        }
    }

    private TicketDesignation(int id) {
        mID = id;
    }

    public final int getID() {
        return mID;
    }
}
