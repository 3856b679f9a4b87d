/*
 * Turns a response into a Ticket by mapping its Status string through ResponseStatus. On SUCCESS,
 * the ETSN under Data.ResponseBody becomes the ticket id and is also stored in extras. Any other
 * status gets an ErrorResponse built from ErrorTitle and ErrorMessage, and the raw Changes string
 * is kept in metadata.
 */
package com.selmenix.sportsbook.data.parsers;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.data.entity.Ticket;
import com.selmenix.core.network.entity.ResponseStatus;

import org.json.JSONObject;

import java.util.Map;

/**
 * Parse the ETSN from a successful response; otherwise keep the error and the reported changes.
 */

public final class EtsnResponseParser implements ResponseParser {

    @Override
    public final Ticket parseResponse(final JSONObject response) {

        final Ticket ticket = new Ticket();
        ticket.responseStatus = ResponseStatus.fromResponse(response.optString("Status"));

        if (ticket.responseStatus == ResponseStatus.SUCCESS) {
            final JSONObject data = response.optJSONObject("Data");
            final JSONObject body = data.optJSONObject("ResponseBody");
            ticket.ticketId = body.optString("ETSN");

            final Map<String, String> extras = ticket.extras;
            // optString returns "" for a missing ETSN, so this entry is still put. That makes
            // extras non-empty, and the check below then settles the ticket.
            extras.put("ETSN", ticket.ticketId);

        } else {

            ticket.error = new ErrorResponse(
                response.optString("ErrorTitle"),
                response.optString("ErrorMessage"));

            final Map<String, String> metadata = ticket.metadata;
            metadata.put("Changes", response.optString("Changes"));
        }

        // The ticket is settled when extras holds entries. Only the SUCCESS branch here puts one.
        if (!ticket.extras.isEmpty()) {
            ticket.settled = true;
        }

        return ticket;
    }
}
