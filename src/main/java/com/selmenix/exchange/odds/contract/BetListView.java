package com.selmenix.exchange.odds.contract;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.exchange.odds.model.Outcome2;

/**
 * A bet list view that also exposes outcomes by position, unlike BetListPresenter.
 */
public interface BetListView {
    interface OutcomeListener {
        void onSelected(Outcome2 selection);
    }

    interface DataCallback {
        void onLoaded();

        void onData(ErrorResponse response);
    }

    void setSelectionListener(OutcomeListener listener, int index);

    void setListener(DataCallback listener);

    int getCount();

    /**
     * The index is a position in the list and should be below getCount().
     */
    Outcome2 getSelection(int index);

    void refresh();
}
