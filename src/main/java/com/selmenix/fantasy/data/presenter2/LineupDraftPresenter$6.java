/*
 * Handles the server's answer to LineupDraftPresenter.submitLineups. An error response, an invalid
 * team and an unsaved team each send one ErrorResponse to the presenter's listener and stop; only
 * a valid, saved team clears the dirty flag and passes the new lineup id to the save callback.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.fantasy.data.entity.DataSetChangeType;
import com.selmenix.fantasy.data.entity.FantasyLineupResourceModificationResult;

public final class LineupDraftPresenter$6 implements RequestCallback {
    final LineupDraftPresenter presenter;
    /**
     * Called only on success; failures go to the presenter's listener instead.
     */
    final LineupDraftPresenter.LineupSaveCallback callback;

    public LineupDraftPresenter$6(final LineupDraftPresenter presenter,
                                  final LineupDraftPresenter.LineupSaveCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void onRequestComplete(final String tag, final int statusCode, final Object response) {
        if (response instanceof ErrorResponse) {
            if (this.presenter.listener != null) {
                this.presenter.listener.onError((ErrorResponse) response);
            }
            return;
        }

        final FantasyLineupResourceModificationResult result =
                (FantasyLineupResourceModificationResult) response;

        // Validity is checked before the saved flag, so an invalid team reports only the first
        // message; both messages are wrapped with a null first argument and zero.
        if (!result.submittedFantasyTeamIsValid) {
            if (this.presenter.listener != null) {
                this.presenter.listener.onError(
                        new ErrorResponse(null, 0, "The submitted fantasy team is NOT valid."));
            }
            return;
        }

        if (!result.fantasyTeamWasSaved) {
            if (this.presenter.listener != null) {
                this.presenter.listener.onError(
                        new ErrorResponse(null, 0, "Fantasy team was NOT saved."));
            }
            return;
        }

        // The dirty flag is cleared and DIRTY_FLAG sent before the callback, so listeners see the
        // saved state by the time the lineup id arrives.
        this.presenter.dirty = false;
        this.presenter.notifyChange(DataSetChangeType.DIRTY_FLAG);
        this.callback.onLineupWasSaved(result.fantasyLineupId);
    }
}
