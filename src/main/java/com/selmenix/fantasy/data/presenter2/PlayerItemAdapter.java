/*
 * Shows a list of players and binds each row, forwarding add and remove actions to the callback.
 * addActionListener reports whether the item has a tier. It flags a tiered row as the first of its
 * tier when the row before it has a different tier. Those flags are only right when items are in
 * tier order, for example after sorting with itemComparator.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.presenter.PlayerActionView;

import java.util.ArrayList;
import java.util.Comparator;

/** Adapter over a list of players that forwards add and remove actions. */
public final class PlayerItemAdapter implements PlayerActionView
{
  public final ArrayList<PlayerView> items = new ArrayList<>();
  public final Comparator<PlayerView> itemComparator = new Comparator<PlayerView>()
  {
    @Override public int compare(PlayerView lhs, PlayerView rhs)
    {
      // Ascending by tier level; for example, levels 3, 1, 2 sort to 1, 2, 3.
      return CoreUtils.compareInts(lhs.getTier().level, rhs.getTier().level);
    }
  };

  public PlayerActionCallback listener;

  @Override
  public void setCallback(PlayerActionCallback callback)
  {
    listener = callback;
  }

  @Override
  public int getPlayerCount()
  {
    return items.size();
  }

  private PlayerView getItem(int position)
  {
    return items.get(position);
  }

  @Override
  public void addActionListener(PlayerActionListener listener, int position)
  {
    final PlayerView item = getItem(position);

    // The second argument is whether the item has a tier set.
    listener.onPlayerUpdated(item, item.getTier().isSet(), false);
    listener.onPlayerSelected(item);

    final PlayerView previousItem = (position == 0) ? null : getItem(position - 1);

    // Mark the first item of each tier.
    if (item.getTier().isSet())
    {
      // For example, tiers A, A, B give true, false, true; the row at position 0 always counts as
      // a start.
      listener.onPlayerToggled(item, previousItem == null || !previousItem.getTier().equals(item.getTier()));
    }
    else
    {
      listener.onPlayerToggled(item, false);
    }
  }

  @Override
  public void setPlayer(PlayerView item)
  {
    if (listener != null)
    {
      listener.onPlayerAdded(item);
    }
  }

  @Override
  public void selectPlayer(PlayerView item)
  {
    if (listener != null)
    {
      listener.onPlayerRemoved(item);
    }
  }
}
