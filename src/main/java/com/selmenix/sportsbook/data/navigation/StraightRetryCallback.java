package com.selmenix.sportsbook.data.navigation;

import com.selmenix.core.data.entity.Ticket;
import com.selmenix.core.network.entity.TicketStatus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Polls a straight bet ticket's status about once a second until it is OK or this ticket's retry
 * count reaches 10.
 */
final class StraightRetryCallback implements TicketStatusApi.TicketStatusCallback
{
    final StraightBetClient     client;
    final Ticket                   ticket;
    final StraightBetApi.StraightBetCallback  callback;
    private volatile int                      retryCount;

    StraightRetryCallback(final StraightBetClient client, final Ticket ticket, final StraightBetApi.StraightBetCallback callback)
    {
        this.client = client;
        this.ticket = ticket;
        this.callback = callback;
    }

    /**
     * Any failed status request ends polling at once with an INVALID ticket.
     */
    @Override public final void onInvalid()
    {
        ticket.status = TicketStatus.INVALID;
        callback.onResult(ticket);
    }

    @Override public final void onStatus(final TicketStatus status)
    {
        ticket.status = status;

        //  give up after 10 retries, otherwise ask again after a second
        if (ticket.status.isOK() || (retryCount >= 10))
        {
            callback.onResult(ticket);
        }
        else
        {
            ++retryCount;

            // A new Timer is created for each retry, so the delayed poll runs on a timer thread.
            new Timer().schedule(new TimerTask()
            {
                @Override public final void run()
                {
                    // The setting is checked again on each run. If trader status is turned off
                    // mid-poll, the ticket ends as ACCEPTED.
                    if (client.ticketRepository.usesTraderStatus())
                    {
                        //  wait for acceptance, reject or small delay
                        new TicketStatusClient(client.ticketRepository).fetchTicketStatus(ticket.ticketId, StraightRetryCallback.this);
                    }
                    else
                    {
                        //  Without trader status checks the bet counts as accepted
                        ticket.status = TicketStatus.ACCEPTED;
                        callback.onResult(ticket);
                    }
                }
            }, 1000);
        }
    }
}
