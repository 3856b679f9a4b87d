/*
 * Manages the list of unmatched offers: refresh loads them, setOutcome sends an update for one
 * offer, and updateOutcome sends a cancel request for one. All three run asynchronously and report
 * back through a single OutcomeViewListener; when it is null, results are dropped. Each per-offer
 * action brackets its request with a pair of index callbacks. One fires before sending and one
 * fires when any response arrives, so the client can mark the row busy and release it whatever the
 * outcome. Only after that does a success-specific callback fire. Only refresh changes the list
 * held here.
 */
package com.selmenix.exchange.listing;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.exchange.api.CancelOfferRequest;
import com.selmenix.exchange.api.CancelOfferRequest.CancelOfferResponse;
import com.selmenix.exchange.api.OfferUpdateRequest;
import com.selmenix.exchange.api.OfferUpdateRequest.OfferUpdateResponse;
import com.selmenix.exchange.api.UnmatchedOffersRequest;
import com.selmenix.exchange.api.UnmatchedOffersRequest.UnmatchedOffersResponse;
import com.selmenix.exchange.odds.contract.OutcomeView;
import com.selmenix.exchange.odds.model.Outcome;

import java.util.ArrayList;

public final class HistoryListLoader implements OutcomeView {
    /**
     * Replaced as a whole only by a successful refresh; the per-offer actions never add, remove or
     * change entries here.
     */
    final ArrayList<Outcome> items = new ArrayList<>();
    OutcomeView.OutcomeViewListener listener;

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final void setSelectionListener(OutcomeView.OutcomeSelectListener selectListener, int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getCount() minus one, before
        // the listener sees anything.
        selectListener.onSelected(items.get(index));
    }

    @Override
    public final void refresh() {
        final RequestBuilder requestBuilder = UnmatchedOffersRequest.buildRequest();
        requestBuilder.callback = new RequestCallback() {
            @Override
            public final void onRequestComplete(String tag,  int responseStatus, Object response) {
                // Failure takes three forms, and none of them touch items. An ErrorResponse is
                // forwarded unchanged, any other unexpected type becomes onUpdate(null), and a
                // non-zero status becomes an ErrorResponse built from the server message.
                if (response instanceof ErrorResponse) {
                    OutcomeViewListener listener = HistoryListLoader.this.listener;
                    if (listener != null) {
                        listener.onUpdate((ErrorResponse) response);
                        return;
                    }
                    return;
                } else if (!(response instanceof UnmatchedOffersResponse)) {
                    OutcomeViewListener listener = HistoryListLoader.this.listener;
                    if (listener != null) {
                        listener.onUpdate(null);
                        return;
                    }
                    return;
                } else {
                    UnmatchedOffersResponse result = (UnmatchedOffersResponse) response;
                    if (result.responseStatus != 0) {
                        OutcomeViewListener listener = HistoryListLoader.this.listener;
                        if (listener != null) {
                            listener.onUpdate(new ErrorResponse(null, 0, result.message));
                            return;
                        }
                        return;
                    }
                    // Because clear runs before addAll, a shorter new result leaves no stale
                    // offers at the end of the list.
                    HistoryListLoader.this.items.clear();
                    HistoryListLoader.this.items.addAll(result.offers);
                    if (HistoryListLoader.this.listener != null) {
                        HistoryListLoader.this.listener.onRefresh();
                    }
                }
            }
        };
        requestBuilder.build().getAsync();
    }

    @Override
    public final void setOutcome(Outcome outcome, final int index) {
        // onSuspended fires before the request is built, so the row is marked before any response
        // can arrive; the index is only echoed back to the listener, never checked against items.
        if (listener != null) {
            listener.onSuspended(index);
        }
        RequestBuilder requestBuilder = OfferUpdateRequest.createOfferUpdateRequest(outcome);
        requestBuilder.callback = new RequestCallback() {
            @Override
            public final void onRequestComplete(String tag, int responseStatus, Object response) {
                // onStakeChanged fires first on every completion, success or failure, so the row
                // marked by onSuspended is released before the result is judged.
                if (HistoryListLoader.this.listener != null) {
                    HistoryListLoader.this.listener.onStakeChanged(index);
                }
                if (response instanceof ErrorResponse) {
                    OutcomeViewListener listener = HistoryListLoader.this.listener;
                    if (listener != null) {
                        listener.onUpdate((ErrorResponse) response);
                        return;
                    }
                    return;
                } else if (!(response instanceof OfferUpdateResponse)) {
                    OutcomeViewListener listener = HistoryListLoader.this.listener;
                    if (listener != null) {
                        listener.onUpdate(null);
                        return;
                    }
                    return;
                } else {
                    OfferUpdateResponse result = (OfferUpdateResponse) response;
                    // This response is judged by its success flag rather than a status code; false
                    // becomes an ErrorResponse carrying the server message.
                    if (!result.success) {
                        OutcomeViewListener listener = HistoryListLoader.this.listener;
                        if (listener != null) {
                            listener.onUpdate(new ErrorResponse(null, 0, result.message));
                            return;
                        }
                        return;
                    }
                    // On success only the index is reported; the offer data in items is not
                    // updated here, so a caller that needs current values must call refresh.
                    if (HistoryListLoader.this.listener != null) {
                        HistoryListLoader.this.listener.onCountChanged(index);
                    }
                }
            }
        };
        requestBuilder.build().getAsync();
    }

    @Override
    public final void updateOutcome(Outcome outcome, final int index) {
        // Works like setOutcome but with a cancel request: onMaxChanged marks the row before
        // sending, and onMinChanged releases it on any completion.
        if (listener != null) {
            listener.onMaxChanged(index);
        }
        RequestBuilder requestBuilder = CancelOfferRequest.buildCancelOfferRequest(outcome);
        requestBuilder.callback = new RequestCallback() {
            @Override
            public final void onRequestComplete(String tag, int responseStatus, Object response) {
                if (HistoryListLoader.this.listener != null) {
                    HistoryListLoader.this.listener.onMinChanged(index);
                }
                if (response instanceof ErrorResponse) {
                    OutcomeViewListener listener = HistoryListLoader.this.listener;
                    if (listener != null) {
                        listener.onUpdate((ErrorResponse) response);
                        return;
                    }
                    return;
                } else if (!(response instanceof CancelOfferResponse)) {
                    OutcomeViewListener listener = HistoryListLoader.this.listener;
                    if (listener != null) {
                        listener.onUpdate(null);
                        return;
                    }
                    return;
                } else {
                    CancelOfferResponse result = (CancelOfferResponse) response;
                    // As with the update request, failure is read from the success flag and
                    // reported with the server message.
                    if (!result.success) {
                        OutcomeViewListener listener = HistoryListLoader.this.listener;
                        if (listener != null) {
                            listener.onUpdate(new ErrorResponse(null, 0, result.message));
                            return;
                        }
                        return;
                    }
                    // The cancelled offer stays in items until refresh reloads the list.
                    if (HistoryListLoader.this.listener != null) {
                        HistoryListLoader.this.listener.onOddsChanged(index);
                    }
                }
            }
        };
        requestBuilder.build().getAsync();
    }

    @Override
    public final void setListener(OutcomeView.OutcomeViewListener outcomeViewListener) {
        this.listener = outcomeViewListener;
    }
}
