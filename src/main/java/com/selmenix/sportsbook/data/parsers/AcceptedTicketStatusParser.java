/*
 * Implements TicketStatusParser without reading the response: parseStatus returns ACCEPTED
 * whatever JSON it gets, and usesTraderStatus returns false.
 */
package com.selmenix.sportsbook.data.parsers;

import com.selmenix.core.network.entity.TicketStatus;

import org.json.JSONObject;

/**
 * Always reports a ticket as {@link TicketStatus#ACCEPTED}.
 */

public final class AcceptedTicketStatusParser implements TicketStatusParser {

    @Override
    public final TicketStatus parseStatus(final JSONObject response) {
        return TicketStatus.ACCEPTED;
    }

    @Override
    public final boolean usesTraderStatus() {
        return false;
    }
}
