package com.selmenix.sportsbook.data.parsers;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.data.entity.Ticket;

import org.json.JSONObject;

/**
 * Parse the message of a response; without a message the UcCode is taken.
 */

public final class ErrorMessageResponseParser implements ResponseParser {

    @Override
    public final Ticket parseResponse(final JSONObject response) {

        // "Data" may be absent when only the message is used.
        final JSONObject data = response.optJSONObject("Data");
        final JSONObject body = data == null ? null : data.optJSONObject("ResponseBody");

        final Ticket ticket = new Ticket();
        // "Message" wins; "FriendlyMessage" is used only when "Message" is absent.
        ticket.error = new ErrorResponse(
            response.optString("Message",
                response.optString("FriendlyMessage")));
        // An empty message means success, and only then is the UcCode read as the ticket ID.
        ticket.settled = ticket.error.message.isEmpty();

        if (ticket.settled) {
            ticket.ticketId = body.optString("UcCode");
        }

        return ticket;
    }
}
