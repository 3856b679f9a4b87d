/*
 * Loads the pending offers and exposes them by position to a BetListView client. getSelection
 * gives direct access, and setSelectionListener pushes the chosen offer to a listener. refresh
 * sends the request asynchronously. On status 0 the held list is replaced and onLoaded is called;
 * otherwise the list is kept and onData receives the error or null.
 */
package com.selmenix.exchange.listing;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.exchange.api.GetPendingOffersRequest;
import com.selmenix.exchange.api.GetPendingOffersRequest.PendingOffersResponse;
import com.selmenix.exchange.odds.contract.BetListView;
import com.selmenix.exchange.odds.model.Outcome;

import java.util.ArrayList;

public final class ProductListLoader implements BetListView {
    final ArrayList<Outcome> items = new ArrayList<>();
    DataCallback listener;

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Outcome getSelection(int index) {
        // The index must lie in 0 to getCount() minus one, or ArrayList throws
        // IndexOutOfBoundsException. setSelectionListener goes through here, so it has the same
        // limit.
        return items.get(index);
    }

    @Override
    public final void setSelectionListener(OutcomeListener outcomeListener, int index) {
        outcomeListener.onSelected(getSelection(index));
    }

    @Override
    public final void refresh() {
        final RequestBuilder requestBuilder = GetPendingOffersRequest.buildRequest();
        requestBuilder.callback = new RequestCallback() {
            @Override
            public final void onRequestComplete(String tag, int responseStatus, Object response) {
                // An ErrorResponse is forwarded unchanged, a response of another unexpected type
                // becomes onData(null), and a non-zero status becomes an ErrorResponse with the
                // server message.
                if (response instanceof ErrorResponse) {
                    DataCallback listener = ProductListLoader.this.listener;
                    if (listener != null) {
                        listener.onData((ErrorResponse) response);
                        return;
                    }
                    return;
                } else if (!(response instanceof PendingOffersResponse)) {
                    DataCallback listener = ProductListLoader.this.listener;
                    if (listener != null) {
                        listener.onData(null);
                        return;
                    }
                    return;
                } else {
                    PendingOffersResponse result = (PendingOffersResponse) response;
                    if (result.responseStatus != 0) {
                        DataCallback listener = ProductListLoader.this.listener;
                        if (listener != null) {
                            listener.onData(new ErrorResponse(null, 0, result.message));
                            return;
                        }
                        return;
                    }
                    // Only a status of 0 reaches here, so a failed refresh never empties a list
                    // that was already shown.
                    ProductListLoader.this.items.clear();
                    ProductListLoader.this.items.addAll(result.offers);
                    if (ProductListLoader.this.listener != null) {
                        ProductListLoader.this.listener.onLoaded();
                    }
                }
            }
        };
        requestBuilder.build().getAsync();
    }

    @Override
    public final void setListener(DataCallback listener) {
        this.listener = listener;
    }
}
