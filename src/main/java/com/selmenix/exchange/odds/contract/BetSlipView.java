/*
 * Contract for the bet slip: BetSlipViewListener hears it shown or hidden, and a BetSlipListener
 * per index reports the chosen Outcome.
 */
package com.selmenix.exchange.odds.contract;

import com.selmenix.exchange.odds.model.Outcome;

public interface BetSlipView {
    interface BetSlipListener {
        void onSelected(Outcome selection);
    }

    interface BetSlipViewListener {
        void onShow();

        void onHide();
    }

    void setListener(BetSlipViewListener listener);

    void setSelectionListener(BetSlipListener listener, int index);

    void refresh();

    int getCount();
}
