/*
 * Declares the two poll outcomes: onStatus carries a parsed TicketStatus, onInvalid signals that
 * none could be obtained.
 */
package com.selmenix.sportsbook.data.navigation;

import com.selmenix.core.network.entity.TicketStatus;

public interface TicketStatusApi
{
    public interface TicketStatusCallback
    {
        public void onInvalid();

        public void onStatus(TicketStatus status);
    }
}
