package com.selmenix.sportsbook.data.parsers;

import com.selmenix.core.network.entity.TicketStatus;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the current {@link TicketStatus} of a ticket using the trader's status.
 */

public final class TraderStatusTicketParser implements TicketStatusParser {

    @Override
    public final TicketStatus parseStatus(final JSONObject response) {

        // Only the first ticket is read; "Tickets" must exist and hold at least one entry, as
        // nothing is checked.
        final JSONArray array = response.optJSONArray("Tickets");
        // A missing "TraderStatus" maps through ID 0.
        return TicketStatus.fromID(array.optJSONObject(0).optInt("TraderStatus", 0));
    }

    @Override
    public final boolean usesTraderStatus() {
        return true;
    }
}
