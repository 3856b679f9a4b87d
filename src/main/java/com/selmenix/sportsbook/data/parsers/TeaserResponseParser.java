package com.selmenix.sportsbook.data.parsers;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.data.entity.Ticket;
import com.selmenix.core.network.entity.ResponseStatus;
import com.selmenix.sportsbook.data.entities.TeaserSettings;

import org.a.a.b;
import org.a.a.d;

import java.util.Map;

/**
 * Parse the available teasers of a response.
 * Response can contain a list of {@link TeaserSettings} or a list of error details
 * which we take the first error if available.
 */

public final class TeaserResponseParser implements ResponseParser {

    /**
     * A success status alone does not settle the ticket; at least one teaser must be listed.
     */
    @Override
    public final Ticket parseResponse(final d response) {

        final Ticket ticket = new Ticket();
        ticket.responseStatus = ResponseStatus.fromResponse(response.g("Status"));

        if (ticket.responseStatus == ResponseStatus.SUCCESS) {
            final d data = response.l("Data");
            final d body = data.l("ResponseBody");

            final b array = body.j("AvailableTeasers");
            // A missing or empty teaser list falls through to the error details, even under a
            // success status.
            if (array != null && array.a() != 0) {

                for (int i = 0, length = array.a(); i < length; i++) {
                    // Teaser settings are added in response order.
                    final TeaserSettings setting = new TeaserSettings(array.e(i));
                    ticket.selections.add(setting);
                }

            } else {

                final b details = body.j("Details");
                if (details != null && details.a() != 0) {

                    // Details are searched in order; the first detail with a non-null first error
                    // supplies the code.
                    for (int i = 0, length = details.a(); i < length; i++) {

                        final b errors =
                            details.e(i).j("Errors");

                        if (errors != null && errors.a() != 0) {

                            // Only the first error of a detail is used; later errors in it are
                            // ignored.
                            final d error = errors.e(0);
                            if (error != null) {
                                ticket.error = new ErrorResponse(
                                    error.g("ErrCode"));
                                // Stops at the first error found, so later details cannot
                                // overwrite it.
                                break;
                            }
                        }
                    }

                    // Falls back to the top-level title and message when no detail held a usable
                    // error.
                    if (ticket.error == null) {

                        ticket.error = new ErrorResponse(
                            response.g("ErrorTitle"),
                            response.g("ErrorMessage"));
                    }

                } else {

                    ticket.error = new ErrorResponse(
                        response.g("ErrorTitle"),
                        response.g("ErrorMessage"));
                }
            }

        } else {

            ticket.error = new ErrorResponse(
                response.g("ErrorTitle"),
                response.g("ErrorMessage"));

            final Map<String, Object> metadata = ticket.metadata;
            metadata.put("Changes", response.g("Changes"));
        }

        // Settled depends only on teasers being present, so any error path leaves it false.
        ticket.settled = !ticket.selections.isEmpty();

        return ticket;
    }
}
