/*
 * Stores a selected player and an integer position for a player selection view and returns each as
 * it was set; the position is held in a field named week and defaults to 0.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.presenter.PlayerSelectionView;

/** Holds a selected player and a position. */
public final class StatsQuery implements PlayerSelectionView
{
  private PlayerView request;
  private int week;

  @Override
  public PlayerView getPlayer()
  {
    return request;
  }

  @Override
  public void setPlayer(PlayerView player)
  {
    this.request = player;
  }

  @Override
  public void setPosition(int position)
  {
    this.week = position;
  }

  @Override
  public int getPosition()
  {
    return week;
  }
}
