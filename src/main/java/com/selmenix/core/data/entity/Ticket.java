/*
 * Holds one ticket's id, flags, status, error and attached data. The collections start empty and
 * status starts as PENDING, so a new ticket has empty maps and list rather than null.
 */
package com.selmenix.core.data.entity;

import com.selmenix.core.network.entity.ResponseStatus;
import com.selmenix.core.network.entity.TicketStatus;
import com.selmenix.sportsbook.data.entities.TeaserSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class Ticket {

    public String ticketId;
    public int count;
    public boolean settled;
    public boolean live;
    public HashMap<String, String> extras = new HashMap<>();
    public HashMap<String, String> metadata = new HashMap<>();
    public ArrayList<TeaserSettings> selections = new ArrayList<>();
    public TicketStatus status = TicketStatus.PENDING;
    public ErrorResponse error;
    public BetItem selection;
    public ResponseStatus responseStatus;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Ticket ticket = (Ticket) o;
        // Only ticketId, settled, live, status and error count. Tickets that differ only in count,
        // extras, metadata, selections, selection or responseStatus are equal. The error is
        // compared through ErrorResponse.equals.
        return settled == ticket.settled && live == ticket.live &&
                (ticketId == ticket.ticketId || (ticketId != null && ticketId.equals(ticket.ticketId))) &&
                status == ticket.status &&
                (error == ticket.error || (error != null && error.equals(ticket.error)));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(ticketId, settled, live, status, error);
    }

}
