/*
 * On a SUCCESS status, RiskAmount and WinAmount from Data.ResponseBody are put into the ticket's
 * extras. If either amount is missing, or the status is anything else, the ticket gets an
 * ErrorResponse from ErrorTitle and ErrorMessage. Only the non-SUCCESS path also keeps the Changes
 * string in metadata.
 */
package com.selmenix.sportsbook.data.parsers;

import android.text.TextUtils;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.data.entity.Ticket;
import com.selmenix.core.network.entity.ResponseStatus;

import org.json.JSONObject;

import java.util.Map;

/**
 * Parse the risk and win amounts from a successful response; otherwise keep the error.
 */

public final class RiskWinStatusResponseParser implements ResponseParser {

    @Override
    public final Ticket parseResponse(final JSONObject response) {

        final Ticket ticket = new Ticket();
        ticket.responseStatus = ResponseStatus.fromResponse(response.optString("Status"));

        if (ticket.responseStatus == ResponseStatus.SUCCESS) {
            final JSONObject data = response.optJSONObject("Data");
            final JSONObject body = data.optJSONObject("ResponseBody");
            final String risk = body.optString("RiskAmount");
            final String win = body.optString("WinAmount");

            // TextUtils.isEmpty treats both null and "" as empty, and optString returns "" for a
            // missing key. So a body with RiskAmount "5" but no WinAmount takes the error branch
            // and stores neither amount.
            if (!TextUtils.isEmpty(risk) && !TextUtils.isEmpty(win)) {
                final Map<String, String> extras = ticket.extras;
                extras.put("RiskAmount", risk);
                extras.put("WinAmount", win);

            } else {
                ticket.error = new ErrorResponse(
                    response.optString("ErrorTitle"),
                    response.optString("ErrorMessage"));
            }


        } else {
            ticket.error = new ErrorResponse(
                response.optString("ErrorTitle"),
                response.optString("ErrorMessage"));
            final Map<String, String> metadata = ticket.metadata;
            metadata.put("Changes", response.optString("Changes"));
        }

        // The ticket is settled only when extras holds entries, which the code above adds only
        // when both amounts are present.
        if (!ticket.extras.isEmpty()) {
            ticket.settled = true;
        }

        return ticket;
    }
}
