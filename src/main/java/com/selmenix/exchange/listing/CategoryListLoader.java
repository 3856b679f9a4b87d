/*
 * Loads the tournaments for one participant from the server and exposes them by position to a
 * MarketView client. setParticipant stores the participant, and refresh passes it to the leagues
 * request. The asynchronous callback then either replaces the list and calls onRefresh, or leaves
 * the list untouched and reports the failure through onUpdate. Selection is pushed rather than
 * pulled: the caller hands in a MarketListener and an index and receives the tournament at that
 * index.
 */
package com.selmenix.exchange.listing;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.exchange.api.GetLeaguesBySportRequest;
import com.selmenix.exchange.api.GetLeaguesBySportRequest.LeaguesBySportResponse;
import com.selmenix.exchange.odds.contract.MarketView;
import com.selmenix.exchange.odds.model.Participant;
import com.selmenix.exchange.odds.model.Tournament;

import java.util.ArrayList;

public final class CategoryListLoader implements MarketView {
    /**
     * Holds the last successful result and is replaced as a whole on success, so getCount and
     * index lookups keep seeing the old list until a new response arrives.
     */
    final ArrayList<Tournament> items = new ArrayList<>();
    MarketView.MarketViewListener listener;
    private Participant info;

    @Override
    public final Participant getParticipant() {
        return info;
    }

    @Override
    public final void setParticipant(Participant participant) {
        info = participant;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final void setMarketListener(MarketView.MarketListener marketListener, int index) {
        // The index must lie in 0 to getCount() minus one, or ArrayList throws
        // IndexOutOfBoundsException before the listener is called.
        marketListener.onTournamentSelected(items.get(index));
    }

    @Override
    public final void refresh() {
        // Uses the participant set via setParticipant; set it before calling refresh.
        final RequestBuilder requestBuilder = GetLeaguesBySportRequest.fetchLeaguesBySport(info);
        requestBuilder.callback = new RequestCallback() {
            @Override
            public final void onRequestComplete(String tag, int responseStatus, Object response) {
                // Transport errors are passed on as they are. Any other unexpected response type
                // is reported as onUpdate(null), and a status other than 0 becomes a new
                // ErrorResponse carrying the server message. With no listener set, each of these
                // is dropped silently.
                if (response instanceof ErrorResponse) {
                    MarketViewListener listener = CategoryListLoader.this.listener;
                    if (listener != null) {
                        listener.onUpdate((ErrorResponse) response);
                        return;
                    }
                    return;
                } else if (!(response instanceof LeaguesBySportResponse)) {
                    MarketViewListener listener = CategoryListLoader.this.listener;
                    if (listener != null) {
                        listener.onUpdate(null);
                        return;
                    }
                    return;
                } else {
                    LeaguesBySportResponse result = (LeaguesBySportResponse) response;
                    if (result.responseStatus != 0) {
                        MarketViewListener listener = CategoryListLoader.this.listener;
                        if (listener != null) {
                            listener.onUpdate(new ErrorResponse(null, 0, result.message));
                            return;
                        }
                        return;
                    }
                    CategoryListLoader.this.items.clear();
                    CategoryListLoader.this.items.addAll(result.leagues);
                    if (CategoryListLoader.this.listener != null) {
                        CategoryListLoader.this.listener.onRefresh();
                    }
                }
            }
        };
        requestBuilder.build().getAsync();
    }

    @Override
    public final void setListener(MarketView.MarketViewListener marketViewListener) {
        this.listener = marketViewListener;
    }
}
