/*
 * Requests the current status of one ticket by id from the in-play host and reports the outcome to
 * a TicketStatusCallback. A non-empty body is parsed into a JSONObject and converted by the
 * injected TicketStatusParser into a TicketStatus that goes to onStatus. An empty or null body,
 * malformed JSON or a transport error each lead to onInvalid, which carries no detail. Each bet
 * type's retry callback creates a new client per poll and reacts to these two outcomes.
 */
package com.selmenix.sportsbook.data.navigation;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.entity.TicketStatus;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.data.parsers.TicketStatusParser;
import com.selmenix.sportsbook.net.ApiRequests;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public final class TicketStatusClient implements TicketStatusApi
{
    /**
     * Converts a status reply into a TicketStatus.
     */
    final TicketStatusParser ticketRepository;

    public TicketStatusClient(final TicketStatusParser ticketRepository)
    {
        this.ticketRepository = ticketRepository;
    }

    public final void fetchTicketStatus(final String ticketId, final TicketStatusCallback callback)
    {
        // ticketId is inserted as given with %s: id A1 becomes the in-play URL followed by
        // /api/Tickets/A1.
        final String requestUrl = String.format(Locale.US, "%s/api/Tickets/%s", ContentManager.getInplayUrl(), ticketId);

        ApiRequests.getSportsbook(requestUrl)
                   .build()
                   .getAsString(new StringRequestListener()
                   {
                       @Override public final void onResponse(final String src)
                       {
                           if ((src != null) && (src.length() != 0))
                           {
                               // Null after a caught JSONException, which sends the flow to
                               // onInvalid.
                               JSONObject statusData = null;

                               try
                               {
                                   statusData = new JSONObject(src);
                               }
                               catch (JSONException e)
                               {
                                   LogDispatcher.warn("Can't parse the place straigt bet data: " + src, e);
                               }

                               if (statusData == null)
                               {
                                   new ErrorResponse("CantParseData");
                                   // onInvalid takes no argument, so the callback cannot tell a
                                   // parse failure from an empty body or a transport error.
                                   callback.onInvalid();
                               }
                               else
                               {
                                   // The parsed status is passed on as is; the retry callbacks
                                   // check isOK to decide whether to poll again.
                                   final TicketStatus status = ticketRepository.parseStatus(statusData);
                                   callback.onStatus(status);
                               }
                           }
                           else
                           {
                               new ErrorResponse("NoConnection");
                               callback.onInvalid();
                           }
                       }

                       @Override public final void onError(final ANError e)
                       {
                           new ErrorResponse(e.getErrorBody());
                           callback.onInvalid();
                       }
                   });
    }
}
