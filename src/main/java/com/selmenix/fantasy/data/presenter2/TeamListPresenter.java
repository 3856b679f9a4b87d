/*
 * Holds a list of teams that callers fill directly, sorts it by last-edited date in the direction
 * given by sortOrder, and tells a listener when the order changes. setSortOrder stores the order,
 * re-sorts the list and then notifies, so the listener sees the new ordering.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.Sort;
import com.selmenix.fantasy.data.repository.Repository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Presents a dynamic list of teams.
 *
 */
public final class TeamListPresenter
{
  public final Repository<FantasyTeam> repository;
  /**
   * Public and filled by callers; sortTeams only reorders it and never reloads it from the
   * repository.
   */
  public final ArrayList<FantasyTeam> teams;
  private final Comparator<FantasyTeam> teamComparator = new Comparator<FantasyTeam>()
  {
    @Override
    public int compare(FantasyTeam lhs, FantasyTeam rhs)
    {
      // Only Sort.DESCENDING reverses the order; null or any other value sorts oldest first. For
      // example, edits on days 3, 1, 2 give 1, 2, 3, or 3, 2, 1 when descending.
      final int sort = (sortOrder == Sort.DESCENDING) ? -1 : 1;
      return sort * CoreUtils.compareDatesAscending(lhs.lastEdited, rhs.lastEdited);
    }
  };

  public TeamListListener listener;
  public ArrayList<FantasyLeague> leagues;
  public Sort sortOrder;
  public Boolean ascending;

  public TeamListPresenter(Repository<FantasyTeam> repository)
  {
    this.repository = repository;
    this.teams = new ArrayList<FantasyTeam>();
  }

  public void notifyChanged()
  {
    if (listener != null)
    {
      listener.onChanged();
    }
  }

  public void sortTeams()
  {
    Collections.sort(teams, teamComparator);
  }

  public FantasyTeam getTeam(int position)
  {
    // position must be a valid index into teams, or get throws IndexOutOfBoundsException.
    return teams.get(position);
  }

  public void setSortOrder(Sort order)
  {
    sortOrder = order;
    sortTeams();
    notifyChanged();
  }

  /**
   * Receives notifications that the list view has changed.
   */
  public interface TeamListListener
  {
    /**
     * Handles notifications that the list content has changed.
     */
    void onChanged();
  }

  /**
   * Receives a team.
   */
  public interface TeamCallback
  {
    /**
     * Receives a team.
     *
     * @param team The team.
     */
    void onTeam(FantasyTeam team);
  }
}
