/*
 * Declares the callback that receives the Ticket produced by a straight bet submission.
 */
package com.selmenix.sportsbook.data.navigation;

import com.selmenix.core.data.entity.Ticket;

public interface StraightBetApi
{
    public interface StraightBetCallback
    {
        public void onResult(final Ticket ticket);
    }
}
