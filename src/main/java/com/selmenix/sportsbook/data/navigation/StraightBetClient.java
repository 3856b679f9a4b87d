/*
 * Submits a straight bet to a caller-built URL and reports a Ticket, tagged with the chosen
 * BetItem, through a StraightBetCallback. The reply is parsed by the ResponseParser. A settled
 * ticket is marked ACCEPTED at once or, when the TicketStatusParser says trader status is used,
 * polled via TicketStatusClient and a StraightRetryCallback that delivers it later; an unsettled
 * ticket is marked INVALID. Unlike the other bet clients it holds no retry counter: the count
 * lives in each StraightRetryCallback, which reuses itself across polls of one ticket.
 */
package com.selmenix.sportsbook.data.navigation;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.data.entity.BetItem;
import com.selmenix.core.data.entity.Ticket;
import com.selmenix.core.network.entity.TicketStatus;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.data.parsers.ResponseParser;
import com.selmenix.sportsbook.data.parsers.TicketStatusParser;
import com.selmenix.sportsbook.net.ApiRequests;

import org.json.JSONException;
import org.json.JSONObject;

public final class StraightBetClient implements StraightBetApi
{
    final ResponseParser    betRepository;
    /**
     * Decides whether settled straight bets are polled for status, and is read again by the retry
     * callback at each scheduled poll.
     */
    final TicketStatusParser   ticketRepository;

    public StraightBetClient(final ResponseParser betRepository, TicketStatusParser ticketRepository)
    {
        this.betRepository = betRepository;
        this.ticketRepository = ticketRepository;
    }

    /**
     * The selection is copied onto every ticket this method delivers, on success and on each
     * failure path.
     */
    public final void submitBet(final String requestUrl, final BetItem selection, final StraightBetCallback callback)
    {
        ApiRequests.getSportsbook(requestUrl)
                   .build()
                   .getAsString(new StringRequestListener()
                   {
                       @Override public void onResponse(final String src)
                       {
                           // Empty or null bodies are reported below as NoConnection, not Empty
                           // response.
                           if ((src != null) && (src.length() != 0))
                           {
                               // Stays null after a caught JSONException, which leads to a
                               // CantParseData ticket.
                               JSONObject ticketData = null;

                               try
                               {
                                   ticketData = new JSONObject(src);
                               }
                               catch (JSONException e)
                               {
                                   LogDispatcher.warn("Can't parse the place straigt bet data: " + src, e);
                               }

                               if (ticketData == null)
                               {
                                   final Ticket ticket = new Ticket();
                                   ticket.selection = selection;
                                   ticket.error = new ErrorResponse("CantParseData");
                                   callback.onResult(ticket);
                               }
                               else
                               {
                                   final Ticket ticket = betRepository.parseResponse(ticketData);
                                   // Set after parsing, so the caller's BetItem replaces whatever
                                   // selection the parser left on the ticket.
                                   ticket.selection = selection;

                                   // Only a settled ticket moves on to acceptance handling; on the
                                   // polling path the retry callback created below owns delivery.
                                   if (ticket.settled)
                                   {
                                       if (ticketRepository.usesTraderStatus())
                                       {
                                           //  wait for acceptance, reject or small delay
                                           new TicketStatusClient(ticketRepository).fetchTicketStatus(ticket.ticketId, new StraightRetryCallback(StraightBetClient.this, ticket, callback));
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
                                       // An unsettled straight bet is explicitly marked INVALID,
                                       // whereas the parlay, round robin and teaser clients
                                       // deliver unsettled tickets without setting a status.
                                       ticket.status = TicketStatus.INVALID;
                                       callback.onResult(ticket);
                                   }
                               }
                           }
                           else
                           {
                               final Ticket ticket = new Ticket();

                               ticket.selection = selection;
                               ticket.error = new ErrorResponse("NoConnection");
                               callback.onResult(ticket);
                           }
                       }

                       @Override public void onError(final ANError e)
                       {
                           final Ticket ticket = new Ticket();

                           ticket.selection = selection;
                           // Transport failures carry the ANError's error body, and the ticket keeps
                           // the selection.
                           ticket.error = new ErrorResponse(e.getErrorBody());
                           callback.onResult(ticket);
                       }
                   });
    }
}
