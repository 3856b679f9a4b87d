/*
 * Contract for a sports selection list: callers set the sport and the LeagueView items, read items
 * by position, count or emptiness, and refresh or enable the view. A NotificationStore is shared
 * through a getter and a setter. SportsSelectionListener receives the view itself when the
 * selection changes, so it can read the new state from it, and receives an ErrorResponse on
 * failure.
 */
package com.selmenix.fantasy.data.presenter;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.fantasy.data.store.NotificationStore;
import com.selmenix.fantasy.data.entity.Sports;
import com.selmenix.fantasy.data.model.LeagueView;

import java.util.ArrayList;

public interface SportsSelectionView {

    public interface SportsSelectionListener {
        void onSelectionChanged(SportsSelectionView sportsSelectionView);

        void onFailure(ErrorResponse errorResponse);
    }

    public void setListener(SportsSelectionListener listener);

    public void setSports(Sports sports);

    public void setItems(ArrayList<LeagueView> items);

    public LeagueView getItemAt(int position);

    public int getCount();

    public void refresh();

    public void setEnabled(boolean enabled);

    public Sports getSports();

    public boolean isEmpty();

    public NotificationStore getNotificationStore();

    public void setNotificationStore(NotificationStore notificationStore);
}
