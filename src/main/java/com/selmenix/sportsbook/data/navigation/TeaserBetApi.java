/*
 * Declares the callback through which a teaser submission delivers its resulting Ticket.
 */
package com.selmenix.sportsbook.data.navigation;

import com.selmenix.core.data.entity.Ticket;

public interface TeaserBetApi
{
    public interface TeaserBetCallback
    {
        public void onResult(Ticket ticket);
    }
}
