/*
 * Submits a teaser bet to a caller-built URL and delivers the resulting Ticket through a
 * TeaserBetCallback. The response body is parsed into a JSONObject, then into a Ticket by the
 * ResponseParser. A settled ticket becomes ACCEPTED immediately unless the TicketStatusParser
 * reports trader status use, in which case TicketStatusClient polls it and a TeaserRetryCallback
 * delivers it. Empty bodies, unparseable JSON and transport failures each deliver a new Ticket
 * holding only the matching error.
 */
package com.selmenix.sportsbook.data.navigation;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.data.entity.Ticket;
import com.selmenix.core.network.entity.TicketStatus;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.data.parsers.ResponseParser;
import com.selmenix.sportsbook.data.parsers.TicketStatusParser;
import com.selmenix.sportsbook.net.ApiRequests;

import org.json.JSONException;
import org.json.JSONObject;

public final class TeaserBetClient implements TeaserBetApi
{
    final ResponseParser   betRepository;
    /**
     * Answers whether settled tickets must be polled, and is handed to each TicketStatusClient
     * created here or in the retry callback.
     */
    final TicketStatusParser  ticketRepository;
    /**
     * Counter shared by every TeaserRetryCallback this client creates, so status polls for all
     * tickets submitted through this instance add to one count starting at 0.
     */
    int                retryCount;

    public TeaserBetClient(final ResponseParser betRepository, TicketStatusParser ticketRepository)
    {
        this.betRepository = betRepository;
        this.ticketRepository = ticketRepository;
    }

    /**
     * The URL is used exactly as passed; delivery is asynchronous and, on the polling path,
     * happens later from TeaserRetryCallback.
     */
    public final void submitBet(final String requestUrl, final TeaserBetCallback callback)
    {
        ApiRequests.getSportsbook(requestUrl)
                   .build()
                   .getAsString(new StringRequestListener()
                   {
                       @Override public void onResponse(final String src)
                       {
                           // A null or empty body becomes a new Ticket with an Empty response
                           // error and no parse attempt.
                           if ((src != null) && (src.length() != 0))
                           {
                               // Stays null when the JSONException is caught; the check below then
                               // builds a CantParseData ticket.
                               JSONObject ticketData = null;

                               try
                               {
                                   ticketData = new JSONObject(src);
                               }
                               catch (JSONException e)
                               {
                                   LogDispatcher.warn("Can't parse the teaser bet data: " + src, e);
                               }

                               if (ticketData == null)
                               {
                                   final Ticket ticket = new Ticket();
                                   ticket.error = new ErrorResponse("CantParseData");
                                   callback.onResult(ticket);
                               }
                               else
                               {
                                   final Ticket ticket = betRepository.parseResponse(ticketData);

                                   // The if/else here means each branch delivers once, so no early
                                   // return is needed to avoid a second onResult.
                                   if (ticket.settled)
                                   {
                                       if (ticketRepository.usesTraderStatus())
                                       {
                                           //  wait for acceptance, reject or small delay
                                           new TicketStatusClient(ticketRepository).fetchTicketStatus(ticket.ticketId, new TeaserRetryCallback(TeaserBetClient.this, ticket, callback));
                                       }
                                       else
                                       {
                                           //  Without trader status checks the bet counts as accepted
                                           ticket.status = TicketStatus.ACCEPTED;
                                           callback.onResult(ticket);
                                       }
                                   }
                                   else
                                   {
                                       // Unsettled tickets are delivered exactly as parsed, with
                                       // no status assigned here.
                                       callback.onResult(ticket);
                                   }
                               }
                           }
                           else
                           {
                               final Ticket ticket = new Ticket();
                               ticket.error = new ErrorResponse("Empty response");
                               callback.onResult(ticket);
                           }
                       }

                       @Override public void onError(final ANError e)
                       {
                           final Ticket ticket = new Ticket();
                           // Transport failures carry the ANError's error body into a new ticket's
                           // error.
                           ticket.error = new ErrorResponse(e.getErrorBody());
                           callback.onResult(ticket);
                       }
                   });
    }
}
