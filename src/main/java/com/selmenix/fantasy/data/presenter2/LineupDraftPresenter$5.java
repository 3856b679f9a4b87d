/*
 * Handles the draftable players response requested by LineupDraftPresenter.loadPlayers, replacing
 * the presenter's repository contents and sending PLAYERS_LOADED.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.fantasy.data.entity.DataSetChangeType;
import com.selmenix.fantasy.data.entity.Players;

public final class LineupDraftPresenter$5 implements RequestCallback {
    final LineupDraftPresenter presenter;

    public LineupDraftPresenter$5(final LineupDraftPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onRequestComplete(final String tag, final int statusCode, final Object response) {
        // Cleared before the error check, so on failure too getPlayerCount stops returning four
        // placeholder rows.
        this.presenter.loading = false;
        if (response instanceof ErrorResponse) {
            if (this.presenter.listener != null) {
                this.presenter.listener.onError((ErrorResponse) response);
            }
            return;
        }

        final Players players = (Players) response;

        // The repository is emptied first, so the response replaces earlier players rather than
        // adding to them.
        this.presenter.players.clear();
        this.presenter.players.addAll(players.players);

        // The two cursors of the response are stored in title and subtitle.
        this.presenter.title = players.nextCursor;
        this.presenter.subtitle = players.previousCursor;

        // The available list depends on the selected slot's positions and tier, so it is rebuilt
        // and sorted only when a slot is selected.
        if (this.presenter.selectedLineup != null) {
            this.presenter.reloadPlayers();
            this.presenter.sortPlayers();
        }
        this.presenter.notifyChange(DataSetChangeType.PLAYERS_LOADED);
    }
}
