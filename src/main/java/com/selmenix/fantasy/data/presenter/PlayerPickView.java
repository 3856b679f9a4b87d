/*
 * Contract for picking players, with a count of picks and a listener for pick, check and flag
 * events.
 */
package com.selmenix.fantasy.data.presenter;

import com.selmenix.fantasy.data.model.PlayerView;

public interface PlayerPickView {

    public interface PlayerPickListener {
        void onPlayerPicked(PlayerView playerView);
        void onPlayerChecked(PlayerView playerView, boolean checked);
        void onPlayerFlagged(PlayerView playerView, boolean flag);
    }

    /**
     * Registers a PlayerPickListener, not a lineup listener, under the given ID.
     */
    public void setLineupListener(PlayerPickListener pickListener, int ID);

    public void selectPlayer(PlayerView playerView);

    public int getPickCount();
}
