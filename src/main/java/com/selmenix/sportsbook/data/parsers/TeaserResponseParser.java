/*
 * On a SUCCESS status, each entry of Data.ResponseBody.AvailableTeasers is wrapped in a
 * TeaserSettings and added, in order, to the ticket's selections. When that array is missing or
 * empty, the error is built from the first ErrCode found under Details. If none is found, it falls
 * back to the response's ErrorTitle and ErrorMessage. A non-SUCCESS status gets that same fallback
 * error and also keeps the Changes string in metadata.
 */
package com.selmenix.sportsbook.data.parsers;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.data.entity.Ticket;
import com.selmenix.core.network.entity.ResponseStatus;
import com.selmenix.sportsbook.data.entities.TeaserSettings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Parse the available teasers of a response.
 * Response can contain a list of {@link TeaserSettings} or a list of error details
 * which we take the first error if available.
 */

public final class TeaserResponseParser implements ResponseParser {

    @Override
    public final Ticket parseResponse(final JSONObject response) {

        final Ticket ticket = new Ticket();
        ticket.responseStatus = ResponseStatus.fromResponse(response.optString("Status"));

        if (ticket.responseStatus == ResponseStatus.SUCCESS) {
            final JSONObject data = response.optJSONObject("Data");
            final JSONObject body = data.optJSONObject("ResponseBody");

            final JSONArray array = body.optJSONArray("AvailableTeasers");
            if (array != null && array.length() != 0) {

                for (int i = 0, length = array.length(); i < length; i++) {
                    final TeaserSettings setting = new TeaserSettings(array.optJSONObject(i));
                    ticket.selections.add(setting);
                }

            } else {

                final JSONArray details = body.optJSONArray("Details");
                if (details != null && details.length() != 0) {

                    for (int i = 0, length = details.length(); i < length; i++) {

                        // Details are scanned in order, and only the first entry of each Errors
                        // array is looked at. With Details
                        // [{"Errors":[]},{"Errors":[{"ErrCode":"E1"}]}], the first detail is
                        // passed over and the error is built from "E1".
                        final JSONArray errors =
                            details.optJSONObject(i).optJSONArray("Errors");

                        if (errors != null && errors.length() != 0) {

                            final JSONObject error = errors.optJSONObject(0);
                            if (error != null) {
                                ticket.error = new ErrorResponse(
                                    error.optString("ErrCode"));
                                break;
                            }
                        }
                    }

                    // Reached when no detail gave a usable first error, so the ticket never leaves
                    // this branch without an error.
                    if (ticket.error == null) {

                        ticket.error = new ErrorResponse(
                            response.optString("ErrorTitle"),
                            response.optString("ErrorMessage"));
                    }

                } else {

                    ticket.error = new ErrorResponse(
                        response.optString("ErrorTitle"),
                        response.optString("ErrorMessage"));
                }
            }

        } else {

            ticket.error = new ErrorResponse(
                response.optString("ErrorTitle"),
                response.optString("ErrorMessage"));

            final Map<String, String> metadata = ticket.metadata;
            metadata.put("Changes", response.optString("Changes"));
        }

        // settled depends only on whether any teaser was read. A SUCCESS response with no teasers
        // therefore ends up unsettled.
        ticket.settled = !ticket.selections.isEmpty();

        return ticket;
    }
}
