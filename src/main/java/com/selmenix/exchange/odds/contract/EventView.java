/*
 * Contract for one event's market screen. The caller supplies the tournament, participant, event
 * and game details, then reads markets by index, selection pairs within a market and a status for
 * each market. EventViewListener reports loading state and updates or errors.
 */
package com.selmenix.exchange.odds.contract;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.exchange.api.GetGameDetailsRequest;
import com.selmenix.exchange.odds.model.Event;
import com.selmenix.exchange.odds.model.Market;
import com.selmenix.exchange.odds.model.Participant;
import com.selmenix.exchange.odds.model.SelectionPair;
import com.selmenix.exchange.odds.model.Tournament;

public interface EventView {
    void setTournament(Tournament tournament);

    void setListener(EventViewListener listener);

    void setParticipant(Participant participant);

    void applyDetails(GetGameDetailsRequest.GameDetailsResponse listener);

    void setEvent(Event event);

    Event getEvent();

    Market getMarket(int index);

    /**
     * Indexing has two levels: marketIndex picks the market and pairIndex picks the SelectionPair
     * inside it.
     */
    SelectionPair getPair(int marketIndex, int pairIndex);

    float getStake();

    int getCount();

    int getStatusAt(int marketIndex);

    void refresh();

    interface EventViewListener {
        void onLoadingChanged(boolean loading);

        void onUpdate(ErrorResponse response);
    }
}
