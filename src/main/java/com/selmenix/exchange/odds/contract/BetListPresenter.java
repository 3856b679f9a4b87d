/*
 * Contract for a bet list presenter: a SelectionListener is attached per index, ListCallback
 * reports onLoaded or an ErrorResponse, and refresh asks for new data.
 */
package com.selmenix.exchange.odds.contract;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.exchange.odds.model.Outcome;

public interface BetListPresenter {
    interface SelectionListener {
        void onSelected(Outcome selection);
    }

    interface ListCallback {
        void onLoaded();

        void onData(ErrorResponse response);
    }

    void setSelectionListener(SelectionListener listener, int index);

    void setListener(ListCallback listener);

    int getCount();

    void refresh();
}
