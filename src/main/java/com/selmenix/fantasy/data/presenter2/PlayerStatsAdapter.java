/*
 * Holds a player's stats and the subset shown in a list, with an order that puts known keys first.
 * setPlayerStats replaces allStats, appends each stat whose hidden flag is set to visibleStats and
 * passes visibleStats to the processor. load empties visibleStats, and clearStats sorts it with
 * statComparator. Since setPlayerStats only appends, load must come before it to avoid duplicate
 * rows.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.PlayerStats;
import com.selmenix.fantasy.data.entity.Stat;
import com.selmenix.fantasy.data.parse.filter.ListProcessor;
import com.selmenix.fantasy.data.presenter.StatsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/** View that allows statistics of a player to be filtered and sorted. */
public final class PlayerStatsAdapter implements StatsView
{
  // Keys sorted first, in this order; other keys follow alphabetically.
  private static final ArrayList<String> priorityKeys = new ArrayList<>(Arrays.asList(
      "name",
      "firstName",
      "middleName",
      "lastName",
      "playerNumber",
      "gameDate",
      "matchupDate",
      "height",
      "weight",
      "opponent",
      "teamScore",
      "opponentTeamScore",
      "fantasyPoints"
  ));

  /**
   * Keys listed in priorityKeys sort by their index, and other keys come after them in key order;
   * for example, weight, assists, name sort to name, weight, assists.
   */
  private static final Comparator<Stat> statComparator = new Comparator<Stat>()
  {
    @Override public int compare(Stat lhs, Stat rhs)
    {
      final int ix1 = priorityKeys.indexOf(lhs.key);
      final int ix2 = priorityKeys.indexOf(rhs.key);

      if (ix1 < 0)
      {
        // The null-safe compare covers stats with a null key, which indexOf also reports as -1.
        return (ix2 < 0) ? CoreUtils.compareStringsNullSafe(lhs.key, rhs.key) : 1;
      }
      else
      {
        return (ix2 < 0) ? -1 : CoreUtils.compareInts(ix1, ix2);
      }
    }
  };

  private final ArrayList<Stat> allStats;
  private final ArrayList<Stat> visibleStats;

  private ListProcessor<Stat> listener;

  public PlayerStatsAdapter()
  {
    this.allStats = new ArrayList<>();
    this.visibleStats = new ArrayList<>();
  }

  @Override
  public void setStats(ListProcessor<Stat> dataListener)
  {
    listener = dataListener;
  }

  @Override
  public void load()
  {
    visibleStats.clear();
  }

  @Override
  public void setPlayerStats(PlayerStats playerStats)
  {
    allStats.clear();
    allStats.addAll(playerStats.stats);

    for (Stat stat : allStats)
    {
      if (stat.hidden)
      {
        // visibleStats is only appended to here; only load empties it.
        visibleStats.add(stat);
      }
    }

    if (listener != null)
    {
      // The processor receives the same list object, so any changes it makes show in getStatCount
      // and setStatListener.
      listener.process(visibleStats);
    }
  }

  @Override
  public void clearStats()
  {
    Collections.sort(visibleStats, statComparator);
  }

  @Override
  public int getStatCount()
  {
    return visibleStats.size();
  }

  @Override
  public void setStatListener(StatListener listener, int position)
  {
    listener.onStatSelected(visibleStats.get(position));
  }
}
