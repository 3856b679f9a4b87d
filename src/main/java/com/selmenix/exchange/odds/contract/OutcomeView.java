/*
 * Contract for a list of outcomes addressed by index. setOutcome and updateOutcome put an Outcome
 * at a position, and OutcomeViewListener is told, by index, when that position's stake, count,
 * suspension, limits or odds change, besides general updates, errors and refreshes.
 */
package com.selmenix.exchange.odds.contract;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.exchange.odds.model.Outcome;

public interface OutcomeView {
    interface OutcomeViewListener {
        void onStakeChanged(int index);

        void onCountChanged(int index);

        void onUpdate(ErrorResponse response);

        void onRefresh();

        void onSuspended(int index);

        void onMaxChanged(int index);

        void onMinChanged(int index);


        void onOddsChanged(int index);
    }

    interface OutcomeSelectListener {
        void onSelected(Outcome selection);
    }

    void setSelectionListener(OutcomeSelectListener listener, int index);

    void setListener(OutcomeViewListener listener);
    
    void setOutcome(Outcome selection, int index);

    int getCount();

    void refresh();

    void updateOutcome(Outcome item, int index);
}
