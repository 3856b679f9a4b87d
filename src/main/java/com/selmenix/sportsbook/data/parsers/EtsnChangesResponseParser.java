package com.selmenix.sportsbook.data.parsers;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.data.entity.Ticket;
import com.selmenix.core.network.entity.ResponseStatus;

import org.a.a.d;

import java.util.Map;

/**
 * Parse the ETSN from a successful response; otherwise keep the error and the reported changes.
 */

public final class EtsnChangesResponseParser implements ResponseParser {

    @Override
    public final Ticket parseResponse(final d response) {

        final Ticket ticket = new Ticket();
        ticket.responseStatus = ResponseStatus.fromResponse(response.g("Status"));

        if (ticket.responseStatus == ResponseStatus.SUCCESS) {
            // On success "Data" and "ResponseBody" must be present, as neither is null-checked.
            final d data = response.l("Data");
            final d body = data.l("ResponseBody");
            ticket.ticketId = body.g("ETSN");

            final Map<String, Object> extras = ticket.extras;
            // Storing the ETSN in extras is what makes the ticket settled below.
            extras.put("ETSN", ticket.ticketId);

        } else {
            ticket.error = new ErrorResponse(
                response.g("ErrorTitle"),
                response.g("ErrorMessage"));

            final Map<String, Object> metadata = ticket.metadata;
            metadata.put("Changes", response.g("Changes"));
        }

        // Only the success branch fills extras, so a failed response is never settled.
        if (!ticket.extras.isEmpty()) {
            ticket.settled = true;
        }

        return ticket;
    }
}
