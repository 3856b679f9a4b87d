/*
 * Holds one sport section of a selection list: the sport, its league views, a flag and a
 * notification store, all set and read by the view. refresh reloads the first league view and
 * reports the outcome to the listener as a selection change or a failure.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.fantasy.data.store.NotificationStore;
import com.selmenix.fantasy.data.entity.Sports;
import com.selmenix.fantasy.data.model.LeagueView;
import com.selmenix.fantasy.data.presenter.SportsSelectionView;

import java.util.ArrayList;

/**
 * Section container to display a {@link Sports} and child items.
 */
public final class SportSection implements SportsSelectionView {
    private Sports sport;
    private ArrayList<LeagueView> items;
    private boolean expanded;
    private NotificationStore entity;
    SportsSelectionView.SportsSelectionListener listener;
    
    @Override
    public final void setListener(SportsSelectionView.SportsSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public final NotificationStore getNotificationStore() {
        return entity;
    }

    @Override
    public final void setNotificationStore(NotificationStore value) {
        entity = value;
    }

    @Override
    public final Sports getSports() {
        return sport;
    }

    @Override
    public final int getCount() {
        // Zero until setItems is called.
        return items == null ? 0 : items.size();
    }

    @Override
    public final LeagueView getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public final void setSports(Sports sports) {
        this.sport = sports;
    }

    @Override
    public final void setItems(ArrayList<LeagueView> items) {
        this.items = items;
    }

    @Override
    public final boolean isEmpty() {
        // Returns the flag last passed to setEnabled, false until then.
        return expanded;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        expanded = enabled;
    }

    @Override
    public final void refresh() {
        // Requires setItems with a non-empty list; only the first league view is refreshed.
        final LeagueView league = items.get(0);
        league.refresh(new LeagueView.LoadCallback() {
            @Override
            public void onLoaded() {
                // The listener receives this section rather than the refreshed league.
                if (listener != null) {
                    listener.onSelectionChanged(SportSection.this);
                }
            }

            @Override
            public void onFailed(ErrorResponse error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });
    }
}
