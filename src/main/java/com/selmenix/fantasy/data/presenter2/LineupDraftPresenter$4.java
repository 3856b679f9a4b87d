/*
 * Handles the draft rules response requested by LineupDraftPresenter.loadLineups. An ErrorResponse
 * goes to the presenter's listener and ends handling; otherwise the rules are stored and the
 * picked list rebuilt, then the first slot is selected or, with no slots, LINEUPS_LOADED is sent.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.fantasy.data.entity.DataSetChangeType;
import com.selmenix.fantasy.data.entity.DraftRules;

public final class LineupDraftPresenter$4 implements RequestCallback {
    final LineupDraftPresenter presenter;

    public LineupDraftPresenter$4(final LineupDraftPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onRequestComplete(final String tag, final int statusCode, final Object response) {
        if (response instanceof ErrorResponse) {
            if (this.presenter.listener != null) {
                this.presenter.listener.onError((ErrorResponse) response);
            }
            return;
        }

        // Any response that is not an ErrorResponse is cast to DraftRules.
        this.presenter.draftRules = (DraftRules) response;

        // rebuildPicked reads the newly stored rules, so it runs after the assignment.
        this.presenter.rebuildPicked();
        if (this.presenter.draftRules == null || this.presenter.draftRules.lineups.isEmpty()) {
            this.presenter.notifyChange(DataSetChangeType.LINEUPS_LOADED);
            return;
        }

        // addLineup reloads and sorts players and sends LINEUP_SELECTED, so LINEUPS_LOADED is not
        // sent on this path.
        this.presenter.addLineup(this.presenter.draftRules.lineups.get(0));
    }
}
