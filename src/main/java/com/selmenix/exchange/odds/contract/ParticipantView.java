/*
 * Contract for a participant's event list within a tournament. Both the participant and the
 * tournament are set and read back, an EventListener per index reports the chosen Event, and
 * ParticipantListener receives updates, errors and refresh signals.
 */
package com.selmenix.exchange.odds.contract;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.exchange.odds.model.Event;
import com.selmenix.exchange.odds.model.Participant;
import com.selmenix.exchange.odds.model.Tournament;

public interface ParticipantView {
    interface EventListener {
        void onEvent(Event event);
    }

    interface ParticipantListener {
        void onUpdate(ErrorResponse response);

        void onRefresh();
    }

    void setListener(ParticipantListener listener);

    void setParticipant(Participant participant);

    Participant getParticipant();

    Tournament getTournament();

    void setTournament(Tournament tournament);

    void setEventListener(EventListener listener, int index);

    int getCount();

    void refresh();
}
