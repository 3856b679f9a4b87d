/*
 * Contract for a bet list view: listeners are set per index, DataCallback reports loading or an
 * ErrorResponse, and getSelection returns the Outcome at an index.
 */
package com.selmenix.exchange.odds.contract;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.exchange.odds.model.Outcome;

public interface BetListView {
    interface OutcomeListener {
        void onSelected(Outcome selection);
    }

    interface DataCallback {
        void onLoaded();

        void onData(ErrorResponse response);
    }

    void setSelectionListener(OutcomeListener listener, int index);

    void setListener(DataCallback listener);

    int getCount();

    Outcome getSelection(int index);

    void refresh();
}
