/*
 * Keeps a sorted copy of the account's leagues for a list screen and reports for each row whether
 * its notification has been read. loadLeagues only stores the query. refresh runs the query on the
 * repository, replaces the list, sorts it by league ID from highest to lowest and then calls
 * onAttached on the selection listener. setCheckListener reads the row at a position, so it
 * depends on refresh having filled the list.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.AccountFantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyLeagueStatus;
import com.selmenix.fantasy.data.entity.Notification;
import com.selmenix.fantasy.data.presenter.LeagueListView;
import com.selmenix.fantasy.data.repository.QuerySpec;
import com.selmenix.fantasy.data.repository.Repository;
import com.selmenix.fantasy.data.store.NotificationStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/** Manages the display details for the league list. */
public final class LeagueListPresenter implements LeagueListView
{
  private final Repository<AccountFantasyLeague> repository;
  private final Comparator<AccountFantasyLeague> comparator;

  private final ArrayList<AccountFantasyLeague> leagues = new ArrayList<>();

  private LeagueListView.LeagueSelectListener view;
  private NotificationStore notifications;
  private QuerySpec filter;

  public LeagueListPresenter(Repository<AccountFantasyLeague> repository)
  {
    this.repository = repository;
    this.comparator = new Comparator<AccountFantasyLeague>()
    {
      @Override
      public int compare(AccountFantasyLeague lhs, AccountFantasyLeague rhs)
      {
        // Highest ID first; for example, IDs 3, 10, 7 are ordered 10, 7, 3.
        return CoreUtils.compareIntsDescending(lhs.fantasyLeagueId, rhs.fantasyLeagueId);
      }
    };
  }

  @Override
  public void setSelectionListener(LeagueListView.LeagueSelectListener listener)
  {
    view = listener;
  }

  @Override
  public void setNotificationStore(NotificationStore notifications)
  {
    this.notifications = notifications;
  }

  @Override
  public void loadLeagues(QuerySpec filter)
  {
    this.filter = filter;
  }

  @Override
  public int getLeagueCount()
  {
    return leagues.size();
  }

  @Override
  public void setCheckListener(final LeagueListView.LeagueCheckListener listener, final int position)
  {
    final AccountFantasyLeague league = leagues.get(position);
    Notification notification = null;

    // Completed and cancelled leagues skip the lookup and so always report false. The store is
    // keyed by the league ID as a string.
    if (notifications != null && league.status != FantasyLeagueStatus.COMPLETED && league.status != FantasyLeagueStatus.CANCELLED)
    {
      notification = notifications.getNotification(String.valueOf(league.fantasyLeagueId));
    }

    // A missing store or a missing notification also yields false.
    listener.onLeagueChecked(league, (notification != null && notification.isRead));
  }

  @Override
  public void refresh()
  {
    // Clearing before addAll makes each refresh replace the rows instead of appending to them.
    leagues.clear();
    leagues.addAll(repository.findAll(filter));
    Collections.sort(leagues, comparator);

    if (view != null)
    {
      view.onAttached(this);
    }
  }
}
