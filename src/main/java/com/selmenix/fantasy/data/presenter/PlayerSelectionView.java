/*
 * Contract for a view holding one player together with an integer position, each with its own
 * getter and setter.
 */
package com.selmenix.fantasy.data.presenter;

import com.selmenix.fantasy.data.model.PlayerView;

public interface PlayerSelectionView {

    public void setPlayer(PlayerView playerView);

    public PlayerView getPlayer();

    public void setPosition(int position);

    public int getPosition();
}
