/*
 * Defines the contract between a league-list view and its model. Observers register for errors and
 * list changes, the view reads items by position through an ItemBinder and triggers load(), and it
 * reports a chosen market.
 */
package com.selmenix.sportsbook.data.betslip;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.data.Callback;
import com.selmenix.sportsbook.data.entities.Competition;
import com.selmenix.sportsbook.data.entities.LeagueItem;

public interface BetItemsModelApi {
    void addListener(Callback<ErrorResponse> listener);

    void removeListener(Callback<ErrorResponse> listener);

    void addChangeListener(Runnable listener);

    void removeChangeListener(Runnable listener);

    Competition getSelectedCompetition();

    void setSelectedCompetition(Competition value);

    int getItemCount();

    void bindItem(ItemBinder binder, int position);

    void load();

    void onMarketSelected(LeagueItem item);

    void setMarketListener(Callback<LeagueItem> listener);

    /**
     * Receives the LeagueItem found at the position passed to bindItem.
     */
    interface ItemBinder {
        void bind(LeagueItem item);
    }
}
