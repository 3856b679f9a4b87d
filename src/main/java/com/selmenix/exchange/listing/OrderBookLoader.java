/*
 * Loads the events of one tournament and exposes them by position to a ParticipantView client. The
 * tournament set by setTournament decides what refresh requests, while the participant is only
 * stored and returned. The asynchronous callback either replaces the event list and calls
 * onRefresh, or keeps the list and reports the failure through onUpdate. With a null listener,
 * results are dropped silently. Selecting an index hands that event to the EventListener passed
 * in.
 */
package com.selmenix.exchange.listing;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.exchange.api.GetGamesByLeagueRequest;
import com.selmenix.exchange.api.GetGamesByLeagueRequest.GamesByLeagueResponse;
import com.selmenix.exchange.odds.contract.ParticipantView;
import com.selmenix.exchange.odds.model.Event;
import com.selmenix.exchange.odds.model.Participant;
import com.selmenix.exchange.odds.model.Tournament;

import java.util.ArrayList;

public final class OrderBookLoader implements ParticipantView {
    final ArrayList<Event> items = new ArrayList<>();
    ParticipantView.ParticipantListener listener;
    /**
     * Stored and returned for the client; refresh does not read it.
     */
    private Participant info;
    /**
     * Read only when refresh builds its request, so changing it affects the next refresh, not one
     * already in flight.
     */
    private Tournament detail;

    @Override
    public final Participant getParticipant() {
        return info;
    }

    @Override
    public final void setParticipant(Participant participant) {
        info = participant;
    }

    @Override
    public final Tournament getTournament() {
        return detail;
    }

    @Override
    public final void setTournament(Tournament tournament) {
        detail = tournament;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final void setEventListener(ParticipantView.EventListener eventListener, int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getCount() minus one.
        eventListener.onEvent(items.get(index));
    }

    @Override
    public final void refresh() {
        // Uses the tournament set via setTournament; set it before calling refresh.
        final RequestBuilder requestBuilder = GetGamesByLeagueRequest.fetchGamesByLeague(detail);
        requestBuilder.callback = new RequestCallback() {
            @Override
            public final void onRequestComplete(String tag, int responseStatus, Object response) {
                // Failures arrive in three shapes: an ErrorResponse passed through, any other
                // unexpected type reported as onUpdate(null), and a non-zero status wrapped with
                // the server message.
                if (response instanceof ErrorResponse) {
                    ParticipantListener listener = OrderBookLoader.this.listener;
                    if (listener != null) {
                        listener.onUpdate((ErrorResponse) response);
                        return;
                    }
                    return;
                } else if (!(response instanceof GamesByLeagueResponse)) {
                    ParticipantListener listener = OrderBookLoader.this.listener;
                    if (listener != null) {
                        listener.onUpdate(null);
                        return;
                    }
                    return;
                } else {
                    GamesByLeagueResponse result = (GamesByLeagueResponse) response;
                    if (result.responseStatus != 0) {
                        ParticipantListener listener = OrderBookLoader.this.listener;
                        if (listener != null) {
                            listener.onUpdate(new ErrorResponse(null, 0, result.message));
                            return;
                        }
                        return;
                    }
                    // Items are only cleared here, after a successful
                    // response.
                    OrderBookLoader.this.items.clear();
                    // addAll follows clear, so the list becomes exactly the response's games, with
                    // no entries left over from an earlier, longer result.
                    OrderBookLoader.this.items.addAll(result.games);
                    if (OrderBookLoader.this.listener != null) {
                        OrderBookLoader.this.listener.onRefresh();
                    }
                }
            }
        };
        requestBuilder.build().getAsync();
    }

    @Override
    public final void setListener(ParticipantView.ParticipantListener participantListener) {
        this.listener = participantListener;
    }
}
