/*
 * Loads the details of one event and groups its markets for an EventView client. refresh empties
 * the market list and its per-market pairs, switches loading on and sends the request. The
 * callback passes an ErrorResponse or an unexpected type to dispatchError, and a details response
 * to applyDetails. applyDetails copies the returned game into the held Event, keeps each expanded
 * market that has at least one pair, sums prices and orders over those pairs, and switches loading
 * off. Position lookups read entries, and pair lookups go through entryGroups keyed by the same
 * Market object.
 */
package com.selmenix.exchange.listing;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.exchange.api.GetGameDetailsRequest;
import com.selmenix.exchange.api.GetGameDetailsRequest.GameDetailsResponse;
import com.selmenix.exchange.odds.contract.EventView;
import com.selmenix.exchange.odds.model.Event;
import com.selmenix.exchange.odds.model.Market;
import com.selmenix.exchange.odds.model.Participant;
import com.selmenix.exchange.odds.model.SelectionPair;
import com.selmenix.exchange.odds.model.Tournament;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class TradeTreeLoader implements EventView {
    private final ArrayList<Market> entries = new ArrayList<>();
    /**
     * Each market added to entries is put here in the same step, together with its non-empty list
     * of pairs.
     */
    private final HashMap<Market, ArrayList<SelectionPair>> entryGroups = new HashMap<>();
    private EventViewListener listener;
    private Event summary;
    private Participant info;
    private Tournament detail;
    /**
     * Set from the event's rating in applyDetails and returned by getStake.
     */
    private float priceAverage;
    /**
     * Adds up the home and away order values of every pair in an expanded market.
     */
    private float volumeSum;
    /**
     * Reset to 0 at the start of each applied response, then summed over the home and away prices.
     */
    private float amountSum;

    /**
     * Loading is switched off before the error is delivered, so the client leaves its loading
     * state on every failure path, including a null error for an unexpected response type.
     */
    final void dispatchError(ErrorResponse errorResponse) {
        setLoading(false);
        if (this.listener != null) {
            this.listener.onUpdate(errorResponse);
        }
    }

    private void setLoading(boolean z) {
        if (this.listener != null) {
            this.listener.onLoadingChanged(z);
        }
    }

    @Override
    public final void setParticipant(Participant participant) {
        this.info = participant;
    }

    @Override
    public final void setTournament(Tournament tournament) {
        this.detail = tournament;
    }

    @Override
    public final Event getEvent() {
        return this.summary;
    }

    @Override
    public final void setEvent(Event event) {
        this.summary = event;
    }

    @Override
    public final int getCount() {
        return this.entries.size();
    }

    @Override
    public final int getStatusAt(int position) {
        // A market with no entry in entryGroups reports 0 pairs, but position must still be valid
        // for entries or ArrayList throws.
        ArrayList<SelectionPair> group = this.entryGroups.get(this.entries.get(position));
        if (group == null) {
            return 0;
        }
        return group.size();
    }

    @Override
    public final Market getMarket(int position) {
        return this.entries.get(position);
    }

    @Override
    public final SelectionPair getPair(int position, int index) {
        // Returns null when the market has no group; index is passed to ArrayList.get unchecked.
        ArrayList<SelectionPair> group = this.entryGroups.get(this.entries.get(position));
        if (group == null) {
            return null;
        }
        return group.get(index);
    }

    @Override
    public final float getStake() {
        return this.priceAverage;
    }

    @Override
    public final void refresh() {
        // Both collections are emptied before the request is sent, so the client sees no markets
        // while loading and after a failed load.
        this.entries.clear();
        this.entryGroups.clear();
        setLoading(true);
        // applyDetails later writes into this same Event object, so setEvent must have been called
        // before refresh.
        final RequestBuilder requestBuilder = GetGameDetailsRequest.fetchGameDetails(this.summary);
        requestBuilder.callback = new RequestCallback() {
            @Override
            public final void onRequestComplete(String tag, int responseStatus, Object response) {
                if (response instanceof ErrorResponse) {
                    TradeTreeLoader.this.dispatchError((ErrorResponse) response);
                } else if (response instanceof GameDetailsResponse) {
                    TradeTreeLoader.this.applyDetails((GameDetailsResponse) response);
                } else {
                    TradeTreeLoader.this.dispatchError(null);
                }
            }
        };
        requestBuilder.build().getAsync();
    }

    @Override
    public final void applyDetails(GameDetailsResponse gameDetailsResponse) {
        // On a non-zero status the event and lists are left as they were and loading is
        // switched off.
        if (gameDetailsResponse.responseStatus != 0) {
            dispatchError(new ErrorResponse(null, 0, gameDetailsResponse.message));
            return;
        }
        this.entries.clear();
        // Copies fields into the existing Event so other holders of that object see the update.
        this.summary.eventId = gameDetailsResponse.game.eventId;
        this.summary.name = gameDetailsResponse.game.name;
        this.summary.sportId = gameDetailsResponse.game.sportId;
        this.summary.status = gameDetailsResponse.game.status;
        this.summary.code = gameDetailsResponse.game.code;
        this.summary.label = gameDetailsResponse.game.label;
        this.summary.startTime = gameDetailsResponse.game.startTime;
        this.summary.rating = gameDetailsResponse.game.rating;
        this.priceAverage = this.summary.rating;
        this.amountSum = 0.0f;
        // Keep only expanded market groups that contain at least one pair
        Iterator<Market> it = gameDetailsResponse.marketGroups.iterator();
        while (it.hasNext()) {
            Market group = it.next();
            // A collapsed market is skipped entirely, so its pairs add nothing to the sums.
            if (group.expanded) {
                ArrayList<SelectionPair> betting = new ArrayList<>();
                for (SelectionPair pair : group.pairs) {
                    betting.add(pair);
                    // Each pair adds both sides, so one pair with price 2 and 3 adds 5.
                    this.amountSum += pair.home.price;
                    this.amountSum += pair.away.price;
                    this.volumeSum += pair.home.order;
                    this.volumeSum += pair.away.order;
                }
                // An expanded market with no pairs is left out of both entries and entryGroups.
                if (!betting.isEmpty()) {
                    this.entries.add(group);
                    this.entryGroups.put(group, betting);
                }
            }
        }
        // Loading is switched off only after all groups are added, so the client can read counts
        // and pairs when it handles this change.
        setLoading(false);
    }

    @Override
    public final void setListener(EventViewListener eventViewListener) {
        this.listener = eventViewListener;
    }
}
