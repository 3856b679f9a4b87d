/*
 * Loads the list of sports as Participant objects and exposes them by position to a PairView
 * client. refresh sends the request asynchronously. On status 0 the held list is replaced and
 * onRefresh is called, while failures keep the list and go to onUpdate. Choosing an index passes
 * that participant to the PairListener supplied with it.
 */
package com.selmenix.exchange.listing;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.exchange.api.GetSportsRequest;
import com.selmenix.exchange.api.GetSportsRequest.SportsResponse;
import com.selmenix.exchange.odds.contract.PairView;
import com.selmenix.exchange.odds.model.Participant;

import java.util.ArrayList;

public final class WatchListLoader implements PairView {
    final ArrayList<Participant> items = new ArrayList<>();
    PairView.PairViewListener listener;

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final void setPairListener(PairView.PairListener pairListener, int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getCount() minus one.
        pairListener.onParticipantSelected(items.get(index));
    }

    @Override
    public final void refresh() {
        final RequestBuilder requestBuilder = GetSportsRequest.buildRequest();
        requestBuilder.callback = new RequestCallback() {
            @Override
            public final void onRequestComplete(String tag, int responseStatus, Object response) {
                // An ErrorResponse is forwarded unchanged, another unexpected response type is
                // reported as onUpdate(null), and a non-zero status becomes an ErrorResponse
                // carrying the server message.
                if (response instanceof ErrorResponse) {
                    PairViewListener listener = WatchListLoader.this.listener;
                    if (listener != null) {
                        listener.onUpdate((ErrorResponse) response);
                        return;
                    }
                    return;
                } else if (!(response instanceof SportsResponse)) {
                    PairViewListener listener = WatchListLoader.this.listener;
                    if (listener != null) {
                        listener.onUpdate(null);
                        return;
                    }
                    return;
                } else {
                    SportsResponse result = (SportsResponse) response;
                    if (result.responseStatus != 0) {
                        PairViewListener listener = WatchListLoader.this.listener;
                        if (listener != null) {
                            listener.onUpdate(new ErrorResponse(null, 0, result.message));
                            return;
                        }
                        return;
                    }
                    // Reached only after status 0, so a failed refresh leaves the previously
                    // loaded sports in place for getCount and selection.
                    WatchListLoader.this.items.clear();
                    WatchListLoader.this.items.addAll(result.sports);
                    if (WatchListLoader.this.listener != null) {
                        WatchListLoader.this.listener.onRefresh();
                    }
                }
            }
        };
        requestBuilder.build().getAsync();
    }

    @Override
    public final void setListener(PairView.PairViewListener pairViewListener) {
        this.listener = pairViewListener;
    }
}
