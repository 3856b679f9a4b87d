/*
 * Declares the callback through which a parlay submission delivers its resulting Ticket.
 */
package com.selmenix.sportsbook.data.navigation;

import com.selmenix.core.data.entity.Ticket;

public interface ParlayBetApi
{
    public interface ParlayBetCallback
    {
        public void onResult(Ticket ticket);
    }
}
