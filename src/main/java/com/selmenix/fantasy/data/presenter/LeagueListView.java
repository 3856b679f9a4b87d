/*
 * Contract for a list of account leagues loaded from a QuerySpec. It has a notification store,
 * per-league check events registered with a view ID, refresh, a count, and a listener told when
 * the view is attached.
 */
package com.selmenix.fantasy.data.presenter;

import com.selmenix.fantasy.data.store.NotificationStore;
import com.selmenix.fantasy.data.entity.AccountFantasyLeague;
import com.selmenix.fantasy.data.repository.QuerySpec;

public interface LeagueListView {

    public interface LeagueCheckListener {
        void onLeagueChecked(AccountFantasyLeague league, boolean checked);
    }

    public interface LeagueSelectListener {
        /**
         * Receives the attached view itself as its argument.
         */
        void onAttached(LeagueListView view);
    }

    public void setSelectionListener(LeagueSelectListener selectionListener);

    public void setNotificationStore(NotificationStore notificationStore);

    public void loadLeagues(QuerySpec querySpec);

    public void setCheckListener(LeagueCheckListener checkListener, int viewID);

    public void refresh();

    public int getLeagueCount();
}
