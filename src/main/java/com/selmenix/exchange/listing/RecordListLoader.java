/*
 * Loads the matched offers and exposes them by position to a BetSlipView client. refresh sends the
 * request asynchronously. Its listener gets no error details, only two signals: onShow on any
 * failure, and onHide after a successful response has replaced the list. On failure the held list
 * stays as it was.
 */
package com.selmenix.exchange.listing;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.exchange.api.GetMatchedOffersRequest;
import com.selmenix.exchange.api.GetMatchedOffersRequest.MatchedOffersResponse;
import com.selmenix.exchange.odds.contract.BetSlipView;
import com.selmenix.exchange.odds.model.Outcome;

import java.util.ArrayList;

public final class RecordListLoader implements BetSlipView {
    final ArrayList<Outcome> items = new ArrayList<>();
    BetSlipView.BetSlipViewListener listener;

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final void setSelectionListener(BetSlipView.BetSlipListener selectionListener, int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getCount() minus one.
        selectionListener.onSelected(items.get(index));
    }

    @Override
    public final void refresh() {
        final RequestBuilder requestBuilder = GetMatchedOffersRequest.buildRequest();
        requestBuilder.callback = new RequestCallback() {
            @Override
            public final void onRequestComplete(String tag, int responseStatus, Object response) {
                // All three failure cases (an ErrorResponse, an unexpected response type and a
                // non-zero status) end in the same onShow call, so the listener cannot tell them
                // apart.
                if (response instanceof ErrorResponse) {
                    BetSlipView.BetSlipViewListener listener = RecordListLoader.this.listener;
                    if (listener != null) {
                        listener.onShow();
                    }
                } else if (!(response instanceof MatchedOffersResponse)) {
                    BetSlipView.BetSlipViewListener listener = RecordListLoader.this.listener;
                    if (listener != null) {
                        listener.onShow();
                    }
                } else {
                    MatchedOffersResponse result = (MatchedOffersResponse) response;
                    if (result.responseStatus != 0) {
                        new ErrorResponse(null, 0, result.message);
                        BetSlipView.BetSlipViewListener listener = RecordListLoader.this.listener;
                        if (listener != null) {
                            listener.onShow();
                            return;
                        }
                        return;
                    }
                    // Reached only with status 0; clear then addAll leaves exactly the returned
                    // offers before onHide is called.
                    RecordListLoader.this.items.clear();
                    RecordListLoader.this.items.addAll(result.offers);
                    if (RecordListLoader.this.listener != null) {
                        RecordListLoader.this.listener.onHide();
                    }
                }
            }
        };
        requestBuilder.build().getAsync();
    }

    @Override
    public final void setListener(BetSlipView.BetSlipViewListener betSlipViewListener) {
        this.listener = betSlipViewListener;
    }
}
