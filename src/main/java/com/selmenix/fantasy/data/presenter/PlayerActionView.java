/*
 * Base contract for views that act on players, extended by DraftView, TeamEditView and
 * TeamSelectionView. PlayerActionCallback reports show and hide, additions, removals and errors
 * back to the owner. PlayerActionListener, registered with an ID, receives toggles, selections,
 * updates, load completion, cancel, clear and retry.
 */
package com.selmenix.fantasy.data.presenter;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.fantasy.data.model.PlayerView;

public interface PlayerActionView {

    public interface PlayerActionCallback {
        void onShow();
        void onHide();
        void onPlayerAdded(PlayerView playerView);
        void onPlayerRemoved(PlayerView playerView);
        void onError(ErrorResponse errorResponse);
    }

    public interface PlayerActionListener {
        /**
         * The add flag tells whether the toggle adds the player or removes it.
         */
        void onPlayerToggled(PlayerView player, boolean add);
        void onPlayerSelected(PlayerView playerView);
        void onPlayerUpdated(PlayerView currentPlayer, boolean add, boolean savings);
        void onLoadComplete();
        void onCancel();
        void onClear();
        void onRetry();
    }

    public void setCallback(PlayerActionCallback callback);

    public void setPlayer(PlayerView player);

    public void addActionListener(PlayerActionListener listener, int ID);

    public void selectPlayer(PlayerView player);

    public int getPlayerCount();
}
