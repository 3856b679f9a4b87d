/*
 * Declares the callback that receives the Ticket produced by a round robin submission.
 */
package com.selmenix.sportsbook.data.navigation;

import com.selmenix.core.data.entity.Ticket;

public interface RoundRobinBetApi
{
    public interface RoundRobinBetCallback
    {
        public void onResult(Ticket data);
    }
}
