package com.selmenix.sportsbook.data.parsers;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.data.entity.Ticket;

import org.json.JSONObject;

/**
 * Parse the message of a response; without a message the UcCode is taken.
 */

public final class UcCodeErrorResponseParser implements ResponseParser {

    @Override
    public final Ticket parseResponse(final JSONObject response) {

        // "Data" may be absent, for example in an error response that carries only a message.
        final JSONObject data = response.optJSONObject("Data");
        final JSONObject body = data != null ? data.optJSONObject("ResponseBody") : null;

        final Ticket ticket = new Ticket();
        // "Message" takes precedence; "FriendlyMessage" is the fallback.
        ticket.error = new ErrorResponse(
            response.optString("Message",
                response.optString("FriendlyMessage")));
        // Settled means an empty message, and only then is the UcCode taken as the ticket ID.
        ticket.settled = ticket.error.message.isEmpty();

        if (ticket.settled) {
            ticket.ticketId = body.optString("UcCode");
        }

        return ticket;
    }
}
