package com.selmenix.sportsbook.data.parsers;

import com.selmenix.core.network.entity.TicketStatus;

import org.a.a.d;

/**
 * Parse response data into the ticket status
 */

public interface TicketStatusParser {

    /**
     * Reads the ticket status out of a status response.
     */
    TicketStatus parseStatus(d response);

    /**
     * Tells callers whether parseStatus reads the trader's status from the response or returns a
     * fixed value.
     */
    boolean usesTraderStatus();
}
