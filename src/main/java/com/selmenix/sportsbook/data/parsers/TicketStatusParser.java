package com.selmenix.sportsbook.data.parsers;

import com.selmenix.core.network.entity.TicketStatus;

import org.json.JSONObject;

/**
 * Parse response data into the ticket status
 */

public interface TicketStatusParser {

    /**
     * Reads the ticket status out of a status response.
     */
    TicketStatus parseStatus(JSONObject response);

    /**
     * Tells callers whether parseStatus reads the trader's status from the response or returns a
     * fixed value.
     */
    boolean usesTraderStatus();
}
