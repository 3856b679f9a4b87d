/*
 * Contract for a market list tied to a Participant: a MarketListener per index reports the chosen
 * Tournament, and MarketViewListener receives updates or errors and refresh signals.
 */
package com.selmenix.exchange.odds.contract;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.exchange.odds.model.Participant;
import com.selmenix.exchange.odds.model.Tournament;

public interface MarketView {
    interface MarketListener {
        void onTournamentSelected(Tournament tournament);
    }

    interface MarketViewListener {
        void onUpdate(ErrorResponse response);

        void onRefresh();
    }

    void setListener(MarketViewListener listener);

    void setParticipant(Participant participant);

    Participant getParticipant();

    void setMarketListener(MarketListener listener, int index);

    int getCount();

    void refresh();
}
