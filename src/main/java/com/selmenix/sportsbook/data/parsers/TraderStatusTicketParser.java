package com.selmenix.sportsbook.data.parsers;

import com.selmenix.core.network.entity.TicketStatus;

import org.a.a.b;
import org.a.a.d;

/**
 * Parses the current {@link TicketStatus} of a ticket using the trader's status.
 */

public final class TraderStatusTicketParser implements TicketStatusParser {

    @Override
    public final TicketStatus parseStatus(final d response) {

        // Only the first ticket is read; "Tickets" must exist and hold at least one entry, as
        // nothing is checked.
        final b array = response.j("Tickets");
        // A missing "TraderStatus" maps through ID 0.
        return TicketStatus.fromID(array.e(0).b("TraderStatus", 0));
    }

    @Override
    public final boolean usesTraderStatus() {
        return true;
    }
}
