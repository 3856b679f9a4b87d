/*
 * Loads the history offers from the server and exposes them by position to a BetListPresenter
 * client. refresh sends the request asynchronously. On success the held list is replaced and the
 * ListCallback gets onLoaded; otherwise the list stays as it was and the failure goes to onData.
 * Selection hands the offer at an index straight to the SelectionListener passed in.
 */
package com.selmenix.exchange.listing;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.exchange.api.GetHistoryOffersRequest;
import com.selmenix.exchange.api.GetHistoryOffersRequest.HistoryOffersResponse;
import com.selmenix.exchange.odds.contract.BetListPresenter;
import com.selmenix.exchange.odds.model.Outcome;

import java.util.ArrayList;

public final class ItemListLoader implements BetListPresenter {
    final ArrayList<Outcome> items = new ArrayList<>();
    BetListPresenter.ListCallback listener;

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final void setSelectionListener(BetListPresenter.SelectionListener selectionListener, int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getCount() minus one.
        selectionListener.onSelected(items.get(index));
    }

    @Override
    public final void refresh() {
        final RequestBuilder requestBuilder = GetHistoryOffersRequest.buildRequest();
        requestBuilder.callback = new RequestCallback() {
            @Override
            public final void onRequestComplete(String tag, int responseStatus, Object response) {
                // An ErrorResponse is forwarded as is, an unexpected response type is reported as
                // onData(null), and a non-zero status becomes an ErrorResponse holding the server
                // message. None of these touch items.
                if (response instanceof ErrorResponse) {
                    ListCallback listener = ItemListLoader.this.listener;
                    if (listener != null) {
                        listener.onData((ErrorResponse) response);
                        return;
                    }
                    return;
                } else if (!(response instanceof HistoryOffersResponse)) {
                    ListCallback listener = ItemListLoader.this.listener;
                    if (listener != null) {
                        listener.onData(null);
                        return;
                    }
                    return;
                } else {
                    HistoryOffersResponse result = (HistoryOffersResponse) response;
                    if (result.responseStatus != 0) {
                        ListCallback listener = ItemListLoader.this.listener;
                        if (listener != null) {
                            listener.onData(new ErrorResponse(null, 0, result.message));
                            return;
                        }
                        return;
                    }
                    // Items change only here, after status 0, so callers keep seeing the previous
                    // offers while a request is in flight or after it fails.
                    ItemListLoader.this.items.clear();
                    ItemListLoader.this.items.addAll(result.offers);
                    if (ItemListLoader.this.listener != null) {
                        ItemListLoader.this.listener.onLoaded();
                    }
                }
            }
        };
        requestBuilder.build().getAsync();
    }

    @Override
    public final void setListener(ListCallback listener) {
        this.listener = listener;
    }
}
