/*
 * Contract for a list of participant pairs: a PairListener per index reports the chosen
 * Participant, and PairViewListener receives updates, errors and refresh signals.
 */
package com.selmenix.exchange.odds.contract;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.exchange.odds.model.Participant;

public interface PairView {

    int getCount();

    void setListener(PairViewListener listener);
    
    void refresh();

    interface PairViewListener {
        void onUpdate(ErrorResponse response);

        void onRefresh();
    }

    interface PairListener {
        void onParticipantSelected(Participant item);
    }

    void setPairListener(PairListener listener, int index);
}
