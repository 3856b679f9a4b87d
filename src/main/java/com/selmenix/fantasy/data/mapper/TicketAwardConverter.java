/*
 * Turns a stored RealmIdLink into a TicketAward. It copies the sequence into numTickets and
 * converts the linked detail with TicketTemplateMapper only when that detail is present.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.TicketAward;
import com.selmenix.fantasy.data.model2.RealmIdLink;
import com.selmenix.fantasy.data.repository.Converter;

public final class TicketAwardConverter implements Converter<RealmIdLink, TicketAward> {
    @Override public TicketAward convert(RealmIdLink from) {
        return toTicketAward(from);
    }

    /**
     * Static, so callers can convert without an instance; convert delegates here.
     */
    public static TicketAward toTicketAward(RealmIdLink link) {
        TicketAward ticket = new TicketAward();

        ticket.numTickets = link.getSequence();

        if (link.getDetail() != null) {
            ticket.template = new TicketTemplateMapper().toTicketTemplate(link.getDetail());
        }

        return ticket;
    }
}
